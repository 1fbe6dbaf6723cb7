/*
 * Stand-in for the host's (Bukkit's) Player: a name, an operator flag, granted permission nodes, the window
 * open on screen, the player's own 36 slots and the stack held on the cursor, and potion effects that wear off
 * tick by tick. What the player is sent is printed as "[NAME] text".
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements HumanEntity, OfflinePlayer {
	private final String name;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private boolean op;
	private Inventory window;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private ItemStack cursor;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	@Override
	public String getName() {
		return name;
	}

	/** As on a server: a new login is another object, not equal to the last one, but it hashes the same. */
	@Override
	public int hashCode() {
		return name.toLowerCase().hashCode();
	}

	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void grant(String node) {
		permissions.add(node);
	}

	/** As for a permission no plug-in registers: operators have it, others only once granted. */
	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public void openInventory(Inventory inventory) {
		window = inventory;
	}

	@Override
	public void closeInventory() {
		window = null;
	}

	/** The window open on the player's screen, or null. */
	public Inventory getOpenWindow() {
		return window;
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	/** Leaves in place an effect of a type the player already has, as the host's non-forced add does. */
	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	/** One tick passes: each effect has a tick less, and one with none left is gone. */
	public void tickEffects() {
		for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext();) {
			Map.Entry<PotionEffectType, PotionEffect> entry = it.next();
			PotionEffect effect = entry.getValue();
			if (effect.getDuration() <= 1) {
				it.remove();
			} else {
				entry.setValue(new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}
}
