/*
 * Stand-in for the host's (Bukkit's) JavaPlugin: a name and commands from plugin.yml, and config.yml in
 * plugins/<name>/ read and written through YamlConfiguration. It runs its own commands unless told otherwise.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private final Map<String, Command> commands = new HashMap<>();
	private String name;
	private YamlConfiguration config;

	/** Called by the host before the plug-in is enabled, with what its plugin.yml says. */
	public final void init(String pluginName, Iterable<String> commandNames) {
		name = pluginName;
		for (String command : commandNames) {
			commands.put(command.toLowerCase(), new Command(command, this));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Command getCommand(String commandName) {
		return commands.get(commandName.toLowerCase());
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile());
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save config to " + configFile(), e);
		}
	}

	private File configFile() {
		return new File("plugins/" + name, "config.yml");
	}
}
