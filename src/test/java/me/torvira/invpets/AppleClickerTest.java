/*
 * Plays Apple Clicker (/pets ac) between two pet owners through console lines. Clicks on slot 31
 * grow each player's apple stack, the click made at a stack of 63 ends the round and moves $100
 * from loser to winner, and slot 8 leaves the game.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AppleClickerTest extends ServerTest {

	@Test
	void theClickAt63ApplesWinsAndQuitFreesASide() throws Exception {
		ownsStone("Alex");
		ownsApple("Bob");
		play("Alex /pets ac", "Bob /pets ac");
		String seen = play("Alex click 31 62", "Bob click 31", "Alex look");
		// Each stack shows one more than its clicks: 62 clicks give 63 and one click gives 2.
		assertTrue(seen.contains("\n  27 APPLE x63 §6Alex's Apples\n") && seen.contains("\n  35 APPLE x2 §6Bob's Apples\n"), seen);
		// Both began with $10000 and paid $1000 for a pet, so winning or losing $100 gives 9100
		// and 8900.
		assertEquals("[Bob] " + MENU + "§cYou lost $100\n[Alex] " + MENU + "§aYou won §c$100\nAlex has $9100.0\nBob has $8900.0\n",
				play("Alex click 31", "Alex balance", "Bob balance"));
		play("Alex /pets ac", "Bob /pets ac", "Bob click 8");
		seen = play("Alex look");
		assertTrue(seen.contains("\n  26 STAINED_GLASS_PANE x1 §4Waiting for Player to Join\n") && seen.contains("\n  31 STAINED_GLASS_PANE x1 §4Please Wait...\n"), seen);
	}

	@Test
	void withoutAnEconomyTheWinningClickStillEndsTheRound() throws Exception {
		ownsStone("Alex");
		ownsApple("Bob");
		restartWithoutVault("Alex", "Bob");
		play("Alex /pets ac", "Bob /pets ac", "Alex click 31 62");
		assertEquals("Alex has no window open\nBob has no window open\n", play("Alex click 31", "Alex look", "Bob look"));
		assertEquals("", play("Alex /pets ac"));
	}
}
