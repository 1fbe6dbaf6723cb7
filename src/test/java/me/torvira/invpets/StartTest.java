/*
 * Checks the first start: its welcome and Vault messages, and a config.yml written with 40
 * defaults, mostly as quoted strings. A start without Vault warns that the plug-in will not work,
 * yet adds missing defaults while keeping values already in the file.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StartTest extends ServerTest {

	@Test
	void startWritesEveryDefaultAndBroadcastsThatVaultIsEnabled() throws Exception {
		String seen = start(true);
		assertTrue(seen.startsWith(PREFIX + "§aThe server is Using §bInventory Pets§a!\n" + PREFIX
				+ "§aThank you for downloading my plugin!\n" + PREFIX + "§6Vault §ais Enabled, So Player will get their money!\n"), seen);
		Map<String, Object> config;
		try (InputStream in = new FileInputStream(CONFIG)) {
			config = new Yaml().load(in);
		}
		// The whole file is exactly these 40 keys, so a default added or removed changes this
		// count.
		assertEquals(40, config.size(), config.toString());
		assertEquals("6000", config.get("GlassPrice"));
		assertEquals("§cWatch out everybody someone bought all the Fill boosts!", config.get("AllFBoostsActiveMessage"));
		assertEquals("5000", config.get("PP->Money-Pack5PP"));
	}

	@Test
	void startWithoutVaultSaysSoAndKeepsTheOwnersValues() throws Exception {
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), "StonePrice: 1500\n".getBytes("UTF-8"));
		assertTrue(start(false).contains(PREFIX + "§6Vault §cis Disabled or Not installed, Plugin will not work!"));
		String config = read(CONFIG);
		// The owner's unquoted StonePrice stays as written, while the missing StoneBrickPrice is
		// added in its quoted default form.
		assertTrue(config.contains("StonePrice: 1500\n") && config.contains("StoneBrickPrice: '2000'"), config);
	}
}
