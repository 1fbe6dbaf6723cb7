/* Stand-in for the host's (Bukkit's) HumanEntity: what an inventory click names as its clicker, with its own inventory. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface HumanEntity extends CommandSender {
	void openInventory(Inventory inventory);

	void closeInventory();

	Inventory getInventory();
}
