/* Stand-in for Vault's Economy service: balances by player name or player, as this plug-in calls them. */
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	double getBalance(String playerName);

	double getBalance(OfflinePlayer player);

	void withdrawPlayer(String playerName, double amount);

	void withdrawPlayer(OfflinePlayer player, double amount);

	void depositPlayer(String playerName, double amount);
}
