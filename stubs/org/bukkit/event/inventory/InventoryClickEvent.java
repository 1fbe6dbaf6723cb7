/*
 * Stand-in for the host's (Bukkit's) InventoryClickEvent: a click on a raw slot of the window a player has open.
 * Raw slots from the window's size on are the clicker's own inventory, in order; any other slot is outside.
 * The current item is read from the clicked inventory when asked: an AIR stack for an empty slot, null outside.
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

	/** The window or the clicker's own inventory, or null for a click outside both. */
	public Inventory getClickedInventory() {
		Inventory clicked = rawSlot < top.getSize() ? top : who.getInventory();
		return rawSlot < 0 || getSlot() >= clicked.getSize() ? null : clicked;
	}

	/** The slot within the clicked inventory. */
	public int getSlot() {
		return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
	}

	public ItemStack getCurrentItem() {
		if (getClickedInventory() == null) {
			return null;
		}
		ItemStack item = getClickedInventory().getItem(getSlot());
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
