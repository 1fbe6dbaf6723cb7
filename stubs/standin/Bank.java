/* Stand-in for an economy plug-in behind Vault: balances kept in memory by player name, never below zero. */
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;

public class Bank implements Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public void setBalance(String playerName, double amount) {
		balances.put(playerName, amount);
	}

	@Override
	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	@Override
	public double getBalance(OfflinePlayer player) {
		return getBalance(player.getName());
	}

	/** Refused, leaving the balance as it is, where the player has less than the amount. */
	@Override
	public void withdrawPlayer(String playerName, double amount) {
		if (getBalance(playerName) >= amount) {
			balances.put(playerName, getBalance(playerName) - amount);
		}
	}

	@Override
	public void withdrawPlayer(OfflinePlayer player, double amount) {
		withdrawPlayer(player.getName(), amount);
	}

	@Override
	public void depositPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) + amount);
	}
}
