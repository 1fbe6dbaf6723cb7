/*
 * Checks /pets reload: it needs ip.reloadconfig, reads config.yml again so a changed price is
 * charged, reports Vault to the console, gives no online player an offline player's points, and
 * lists each owner only once however often it runs.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ReloadTest extends ServerTest {

	@Test
	void aPriceEditedInConfigIsChargedAfterAReload() throws Exception {
		play("join Bob", "Bob /pets reload");
		// The quoted '1000' becomes an unquoted 1500, so the reload must read a number as well as
		// a string.
		Files.write(CONFIG.toPath(), read(CONFIG).replace("StonePrice: '1000'", "StonePrice: 1500").getBytes("UTF-8"));
		assertTrue(play("perm Bob ip.reloadconfig", "Bob /pets reload").endsWith("[Bob] " + PREFIX + "§aPlugin was reloaded!\n"));
		ownsStone("Alex");
		// 10000 less the new 1500 Stone price leaves 8500.
		assertEquals("Alex has $8500.0\n", play("Alex balance"));
		assertTrue(play("/pets reload").endsWith(PREFIX + "§6Vault §ais Enabled, So Player will get their money!\n" + PREFIX + "§aPlugin was reloaded!\n"));
	}

	@Test
	void aReloadGivesNoOnlinePlayerThePointsOfAnOfflineOne() throws Exception {
		ownsStone("Al");
		play("Al /pp", "Al /pp set 5", "leave Al");
		ownsStone("Alex");
		play("/pets reload");
		// Al saved 5 points before leaving; Alex, whose name starts with Al, gets a new account
		// instead of those points.
		assertEquals("[Alex] " + MENU + "§aYour account was succesfully created!\n", play("Alex /pp"));
	}

	@Test
	void reloadsListEachPetOwnerOnceSoLeavingThePetRemovesIt() throws Exception {
		ownsStone("Mia");
		play("tick 1", "Mia /pets reload", "tick 1", "Mia /pets reload", "tick 1");
		// Two reloads still list Mia once in HasPet and Blocks.
		assertTrue(read(DATA).contains("  HasPet:\n  - Mia\n  Blocks:\n  - Mia\n"), read(DATA));
		play("Mia /pets change", "Mia /pets confirm", "tick 100");
		// 0 effects after leaving the pet shows that no second Mia is left in the lists.
		assertEquals("Mia has 0 effects\n", play("Mia effects"));
	}
}
