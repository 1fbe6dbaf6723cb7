package me.torvira.invpets;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;

import standin.ConsoleServer;

/**
 * Plays the plug-in through the stand-in server's console, as a person would, from an empty plugins/ folder.
 * Each server loads the plug-in afresh, so no test sees another's players or lists.
 */
abstract class ServerTest {
	static final String PREFIX = "§bInventoryPets §7§l>> ";
	/** The prefix of the menus, the games' results and the shop. */
	static final String MENU = "§bInventoryPets§7§l >> ";
	static final File DATA = new File("plugins/InventoryPets/playerData.yml");
	static final File CONFIG = new File("plugins/InventoryPets/config.yml");
	private ByteArrayOutputStream out;
	private ConsoleServer server;
	private int seen;

	@BeforeEach
	void emptyPluginsFolder() throws IOException {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> paths = Files.walk(plugins)) {
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	/** Starts a server (again), with or without Vault, and returns what it printed while starting. */
	String start(boolean withVault) throws Exception {
		out = new ByteArrayOutputStream();
		server = new ConsoleServer(new PrintStream(out, true, "UTF-8"), withVault);
		seen = 0;
		return printed();
	}

	/** Runs the console lines, starting a server with Vault first where none runs, and returns what they printed. */
	String play(String... lines) throws Exception {
		if (server == null) {
			start(true);
		}
		for (String line : lines) {
			server.run(line);
		}
		return printed();
	}

	/** NAME joins as an operator with $10000 and buys the pet in slot PET of the menu in slot MENU of /pets. */
	String buys(String name, int menu, int pet) throws Exception {
		return play("join " + name, "money " + name + " 10000", "op " + name, name + " /pets", name + " click " + menu,
				name + " click " + pet);
	}

	/** NAME buys the Stone pet, for $1000. */
	String ownsStone(String name) throws Exception {
		return buys(name, 20, 10);
	}

	/** NAME buys the Apple pet, for $1000. */
	String ownsApple(String name) throws Exception {
		return buys(name, 22, 10);
	}

	/** Saves the pet lists, stops, and starts again without Vault, where each of NAMES joins again as an operator. */
	void restartWithoutVault(String... names) throws Exception {
		play("tick 1", "stop");
		start(false);
		for (String name : names) {
			play("join " + name, "op " + name);
		}
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private String printed() {
		String all = new String(out.toByteArray(), StandardCharsets.UTF_8);
		String fresh = all.substring(seen);
		seen = all.length();
		return fresh;
	}
}
