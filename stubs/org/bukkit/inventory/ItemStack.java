/* Stand-in for the host's (Bukkit's) ItemStack: a type, an amount, a data value and a copied ItemMeta. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private final short data;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy to change and set back; null for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null && (meta.hasDisplayName() || meta.getLore() != null);
	}

	/** Same type, data, display name and lore: the amount aside. */
	public boolean isSimilar(ItemStack other) {
		ItemMeta mine = getItemMeta();
		ItemMeta theirs = other.getItemMeta();
		return other.type == type && other.data == data && (mine == null ? theirs == null : theirs != null
				&& Objects.equals(mine.getDisplayName(), theirs.getDisplayName()) && Objects.equals(mine.getLore(), theirs.getLore()));
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, data);
		copy.setItemMeta(meta);
		return copy;
	}
}
