/*
 * Stand-in for the host (a Minecraft server), not a server: it keeps the online players, the plug-ins,
 * their tasks and services, prints what players are sent, and moves time on only when told to tick.
 */
package org.bukkit;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();

	public Server(final PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				StringWriter text = new StringWriter();
				text.write(record.getLevel() == Level.INFO ? "" : record.getLevel() + ": ");
				text.write(record.getMessage());
				if (record.getThrown() != null) {
					text.write(System.lineSeparator());
					record.getThrown().printStackTrace(new PrintWriter(text));
					text.getBuffer().setLength(text.getBuffer().length() - System.lineSeparator().length());
				}
				out.println(text);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/** The player with this whole name, ignoring case, or else the online player whose name starts with it. */
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public void broadcastMessage(String message) {
		out.println(message);
	}

	public Logger getLogger() {
		return logger;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** A new Player object each time, as on a server; it is online while its join event runs. */
	public Player join(String name) {
		Player player = new Player(name, out);
		players.put(name.toLowerCase(), player);
		out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
		out.println(player.getName() + " left the game");
	}

	/** Runs a command line such as "pets shop" for the sender, as typed after the slash. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (Plugin plugin : pluginManager.getPlugins()) {
			Command command = ((JavaPlugin) plugin).getCommand(words[0]);
			if (command != null && pluginManager.isPluginEnabled(plugin.getName())) {
				try {
					command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (RuntimeException e) {
					logger.log(Level.SEVERE, "Unhandled exception executing command '" + line + "' in plugin " + plugin.getName(), e);
					sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** One server tick: due tasks run first, then every player's potion effects wear on by a tick. */
	public void tick() {
		scheduler.tick(logger);
		for (Player player : getOnlinePlayers()) {
			player.tickEffects();
		}
	}
}
