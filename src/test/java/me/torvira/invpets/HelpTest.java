/*
 * Checks /pets help and /pets games: players need ip.pets.help and ip.pets.gamelist, while the
 * console gets both lists in the log with no permission and is refused the subcommands that need a
 * player.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HelpTest extends ServerTest {
	/**
	 * Each line, blank ones too, reaches a player as a message of its own, hence the "[Bob] " put
	 * before every line.
	 */
	private static final String GAMES = "§7§m--------§7[§bInventoryPets§7]§m--------\n\n§6/Pets Fill §e-§6 Fill It!\n"
			+ "§6/Pets Ac §e-§6 Apple Clicker!\n\n§7§m--------§7[§bInventoryPets§7]§m--------\n";

	@Test
	void playersGetHelpAndGamesWithTheirPermissions() throws Exception {
		play("join Bob");
		// The two denials differ in the case of "permission", and the expected text keeps each as
		// sent.
		assertEquals("[Bob] " + PREFIX + "§cNo Permission\n[Bob] " + PREFIX + "§cNo permission\n", play("Bob /pets help", "Bob /pets games"));
		assertTrue(play("perm Bob ip.pets.help", "Bob /pets help").startsWith("[Bob] §7§m--------§7[§bInventoryPets§7]§m--------\n[Bob] \n"
				+ "[Bob] §6/Pets Help §e-§6 Shows this List \n"));
		assertEquals(GAMES.replaceAll("(?m)^", "[Bob] "), play("perm Bob ip.pets.gamelist", "Bob /pets games"));
	}

	@Test
	void theConsoleIsAnsweredInTheLog() throws Exception {
		assertEquals(PREFIX + "§cOnly players can open the pet menu.\n" + PREFIX + "§cOnly players can play minigames.\n" + PREFIX
				+ "§cOnly players can play minigames.\n" + PREFIX + "§cUmmm.. what the heck?\n" + PREFIX
				+ "§cYou cannot open the shop from console\n" + GAMES, play("/pets", "/pets fill", "/pets ac", "/pets change", "/pets shop", "/pets games"));
		assertTrue(play("/pets help").contains("\n§6/Pets Paint §e-§6 Paint your pet §c(coming soon) \n"));
	}
}
