/*
 * Stand-in for the host's (Bukkit's) chest inventory: a title and slots that each hold a copy of what was put there.
 * Stacks hold up to 64; a null, AIR or empty stack leaves its slot empty.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private static final int MAX_STACK = 64;
	private final String title;
	private final ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item.clone();
	}

	/** Tops up similar stacks first, then fills the first empty slots; what finds no room is dropped. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (ItemStack stack : slots) {
				if (left > 0 && stack != null && stack.isSimilar(item) && stack.getAmount() < MAX_STACK) {
					int added = Math.min(left, MAX_STACK - stack.getAmount());
					stack.setAmount(stack.getAmount() + added);
					left -= added;
				}
			}
			for (int slot = 0; slot < slots.length && left > 0; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item.clone();
					slots[slot].setAmount(Math.min(left, MAX_STACK));
					left -= slots[slot].getAmount();
				}
			}
		}
	}

	/** True when the similar stacks hold at least this many in all. */
	public boolean containsAtLeast(ItemStack item, int amount) {
		int found = 0;
		for (ItemStack stack : slots) {
			if (stack != null && stack.isSimilar(item)) {
				found += stack.getAmount();
			}
		}
		return found >= amount;
	}
}
