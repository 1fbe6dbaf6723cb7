/* Stand-in for the host's (Bukkit's) CommandSender: a player or the console. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String node);
}
