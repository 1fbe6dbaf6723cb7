/*
 * Stand-in host: a console server, not a Minecraft server. It registers the Vault stand-in and its economy
 * (standin.Bank), loads the plug-in that plugin.yml names in a class loader of its own, as a host does, enables
 * it, and then plays it from typed lines until "stop" or the end of input. Run with --no-vault to start
 * without Vault.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	private final PrintStream out;
	private final Server server;
	private final ConsoleCommandSender console;
	private final Bank bank = new Bank();

	public ConsoleServer(PrintStream out, boolean withVault) throws ReflectiveOperationException, IOException {
		this.out = out;
		server = new Server(out);
		console = new ConsoleCommandSender(out);
		Bukkit.setServer(server);
		if (withVault) {
			Vault vault = new Vault();
			vault.init("Vault", Collections.<String>emptyList());
			server.getPluginManager().loadPlugin(vault);
			server.getPluginManager().enablePlugin(vault);
			server.getServicesManager().register(Economy.class, bank);
		}
		URL descriptionUrl = ConsoleServer.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = descriptionUrl.openStream()) {
			description = new Yaml().load(in);
		}
		String main = (String) description.get("main");
		URL folder = new URL(descriptionUrl, ".");
		JavaPlugin plugin = (JavaPlugin) pluginLoader(folder, main.substring(0, main.lastIndexOf('.') + 1))
				.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"), ((Map<String, Object>) description.get("commands")).keySet());
		// The plug-in is loaded only after Vault is enabled, where Bukkit loads every plug-in
		// before enabling any.
		server.getPluginManager().loadPlugin(plugin);
		server.getPluginManager().enablePlugin(plugin);
	}

	/** Loads the classes of the plug-in's own package afresh from its folder, the rest from the host. */
	private static ClassLoader pluginLoader(URL folder, final String ownPackage) {
		return new URLClassLoader(new URL[] {folder}, ConsoleServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith(ownPackage)) {
					return super.loadClass(name, resolve);
				}
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : findClass(name);
				}
			}
		};
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer console = new ConsoleServer(System.out, !Arrays.asList(args).contains("--no-vault"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line = in.readLine();
		while (line != null && console.run(line)) {
			line = in.readLine();
		}
		if (line == null) {
			console.run("stop");
		}
	}

	/** Runs one typed line; false once it was "stop". */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
			case "":
				return true;
			case "stop":
				// Plug-ins are disabled in load order, Vault first, where Bukkit's plug-in manager
				// disables them in reverse order.
				for (Plugin plugin : server.getPluginManager().getPlugins()) {
					server.getPluginManager().disablePlugin(plugin);
				}
				return false;
			case "tick":
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					server.tick();
				}
				return true;
			case "join":
				server.join(words[1]);
				return true;
			case "money":
				bank.setBalance(words[1], Double.parseDouble(words[2]));
				return true;
			case "leave":
			case "op":
			case "perm":
				Player target = server.getPlayerExact(words[1]);
				if (target == null) {
					out.println("No player " + words[1] + " is online");
				} else if (words[0].equals("leave")) {
					server.quit(target);
				} else if (words[0].equals("op")) {
					target.setOp(true);
				} else {
					target.grant(words[2]);
				}
				return true;
			default:
		}
		String rest = line.trim().substring(words[0].length()).trim();
		Player player = server.getPlayerExact(words[0]);
		if (words[0].startsWith("/")) {
			server.dispatchCommand(console, line.trim().substring(1));
		} else if (player == null || words.length < 2) {
			out.println("Unknown line or player: " + line);
		} else if (rest.startsWith("/")) {
			server.dispatchCommand(player, rest.substring(1));
		} else {
			act(player, words, rest);
		}
		return true;
	}

	private void act(Player player, String[] words, String rest) {
		Inventory window = player.getOpenWindow();
		switch (words[1]) {
			case "chat":
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest.substring("chat".length()).trim());
				server.getPluginManager().callEvent(chat);
				if (!chat.isCancelled()) {
					out.println("<" + player.getName() + "> " + chat.getMessage());
				}
				break;
			case "click":
				for (int i = words.length > 3 ? Integer.parseInt(words[3]) : 1; i > 0; i--) {
					window = player.getOpenWindow();
					if (window == null) {
						out.println(player.getName() + " has no window open");
						break;
					}
					InventoryClickEvent click = new InventoryClickEvent(player, window, Integer.parseInt(words[2]));
					server.getPluginManager().callEvent(click);
					// What no plug-in cancelled happens, as a left click: the cursor's stack and the slot's change places.
					if (!click.isCancelled() && click.getClickedInventory() != null) {
						// A similar stack on the cursor is swapped as well, where a game left
						// click would add it to the slot's stack.
						ItemStack taken = click.getCurrentItem();
						click.getClickedInventory().setItem(click.getSlot(), player.getItemOnCursor());
						player.setItemOnCursor(taken.getType() == Material.AIR ? null : taken);
					}
				}
				break;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), 1));
				break;
			case "hold":
				player.setItemOnCursor(new ItemStack(Material.valueOf(words[2]), 1));
				break;
			case "look":
				if (window == null) {
					out.println(player.getName() + " has no window open");
					break;
				}
				out.println(player.getName() + " sees " + window.getName());
				for (int slot = 0; slot < window.getSize(); slot++) {
					ItemStack item = window.getItem(slot);
					if (item != null) {
						out.println("  " + slot + " " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName());
					}
				}
				break;
			case "effects":
				out.println(player.getName() + " has " + player.getActivePotionEffects().size() + " effects");
				for (PotionEffect effect : player.getActivePotionEffects()) {
					out.println("  " + effect.getType() + " " + effect.getAmplifier() + " " + effect.getDuration());
				}
				break;
			case "balance":
				out.println(player.getName() + " has $" + bank.getBalance(player.getName()));
				break;
			default:
				out.println("Unknown line: " + player.getName() + " " + rest);
		}
	}
}
