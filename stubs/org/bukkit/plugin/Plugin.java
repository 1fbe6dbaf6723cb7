/* Stand-in for the host's (Bukkit's) Plugin: what the host enables and disables by name. */
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	void onEnable();

	void onDisable();
}
