/*
 * Stand-in for the host's (Bukkit's) InventoryClickEvent: a click on a raw slot of the window a player has open.
 * The current item is read from the window when asked, an AIR stack for an empty slot of the window.
 */
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final Inventory top;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity who, Inventory top, int rawSlot) {
		this.who = who;
		this.top = top;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return top;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		if (rawSlot < 0 || rawSlot >= top.getSize()) {
			return null;
		}
		ItemStack item = top.getItem(rawSlot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
