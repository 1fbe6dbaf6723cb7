/*
 * Plays Fill It (/pets fill) between two pet owners, each with a lane of their pet's items. Each
 * press of slot 49 adds to the presser's lane, a full lane wins and moves $500 from loser to
 * winner, slot 8 leaves and frees the lane, and only two owners fit.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FillTest extends ServerTest {

	/** Alex (Stone) takes the top lane and Bob (Apple) the bottom one. */
	private void alexAndBobJoinFill() throws Exception {
		ownsStone("Alex");
		ownsApple("Bob");
		play("Alex /pets fill", "Bob /pets fill");
	}

	@Test
	void thePressThatFinds447PetItemsWinsTheRound() throws Exception {
		alexAndBobJoinFill();
		String seen = play("Alex click 49 440", "Alex look");
		// After 440 presses the lane ends with 64 Stone at slot 15 and 63 at slot 16, and slot 49
		// still reads Press me, so the next press wins.
		assertTrue(seen.contains("\n  15 STONE x64 §6Alex\n  16 STONE x63 §6Alex\n") && seen.contains("\n  49 STAINED_GLASS_PANE x1 §ePress me\n"), seen);
		// Starting from $10000 less the $1000 pet, $500 won or lost gives 9500 and 8500, and the
		// win closes both windows.
		assertEquals("[Bob] " + MENU + "§cYou lost $500\n[Alex] " + MENU + "§aYou won §c$500\nAlex has $9500.0\nBob has $8500.0\n"
				+ "Alex has no window open\nBob has no window open\n",
				play("Alex click 49", "Alex balance", "Bob balance", "Alex look", "Bob look"));
	}

	@Test
	void aLoserAtOrBelowTheLossKeepsTheirMoney() throws Exception {
		alexAndBobJoinFill();
		// Alex's $500 equals the loss, and she keeps it; from a fresh lane Bob's 441 presses win
		// outright.
		assertEquals("[Alex] " + MENU + "§cYou Didn't lost any money because your balance is too low!\n[Bob] " + PREFIX
				+ "§aYou won §c$500\nAlex has $500.0\n", play("money Alex 500", "Bob click 49 441", "Alex balance"));
	}

	@Test
	void withoutAnEconomyTheWinningPressStillEndsTheRound() throws Exception {
		ownsStone("Alex");
		ownsApple("Bob");
		restartWithoutVault("Alex", "Bob");
		play("Alex /pets fill", "Bob /pets fill", "Alex click 49 440");
		assertEquals("Alex has no window open\nBob has no window open\n", play("Alex click 49", "Alex look", "Bob look"));
		assertEquals("", play("Alex /pets fill"));
	}

	@Test
	void aPlayerWhoLeavesMidRoundIsPassedOverAndTheRoundStillEnds() throws Exception {
		alexAndBobJoinFill();
		// With Bob gone, Alex still wins and is paid, and no loss message goes to the player who
		// left.
		assertEquals("Bob left the game\n[Alex] " + MENU + "§aYou won §c$500\nAlex has $9500.0\n",
				play("leave Bob", "tick 15", "Alex click 49 441", "Alex balance"));
		assertEquals("Bob joined the game\nBob has no window open\n", play("join Bob", "tick 15", "Bob look"));
	}

	@Test
	void clicksOutsideTheButtonsThrowNothingAndPutNothingInTheWindow() throws Exception {
		alexAndBobJoinFill();
		// Slots 54 and -999, and a book held by Bob and clicked into slot 20, must print nothing,
		// not even a logged exception.
		assertEquals("", play("Alex give STONE", "Alex click 54", "Alex click -999", "Bob hold BOOK", "Bob click 20"));
		String seen = play("Alex look");
		assertTrue(seen.contains("\n  18 STAINED_GLASS_PANE x1 §6\n  26 ") && !seen.contains("BOOK"), seen);
	}

	@Test
	void onlyTwoOwnersPlayAndQuitFreesTheQuittersLane() throws Exception {
		play("join Cid", "op Cid");
		// A player without a pet is refused before the queue is checked.
		assertEquals("[Cid] " + PREFIX + "§cYou need a pet to join!\n", play("Cid /pets fill"));
		alexAndBobJoinFill();
		ownsStone("Cid");
		assertEquals("[Cid] " + PREFIX + "§cQueue is full Please Try again later\n", play("Cid /pets fill"));
		// After Bob presses three times and quits, Alex's window shows no apples and slot 49 waits
		// for a second player.
		String seen = play("Bob click 49 3", "Bob click 8", "Alex look");
		assertTrue(seen.contains("\n  16 STONE x1 §6Alex\n") && !seen.contains("APPLE") && seen.contains("\n  49 STAINED_GLASS_PANE x1 §4Please Wait...\n"), seen);
	}

	@Test
	void eachBoostAddsMoreItemsToAPress() throws Exception {
		ownsStone("Alex");
		// With 300 points Alex buys the first two fill boosts (shop button 10, then slots 10 and
		// 11); one press afterwards puts 5 Stone in slot 10.
		play("Alex /pp", "Alex /pp set 300", "Alex /pets shop", "Alex click 10", "Alex click 10", "Alex /pets shop", "Alex click 10", "Alex click 11");
		ownsApple("Bob");
		play("Alex /pets fill", "Bob /pets fill", "Alex click 49");
		assertTrue(play("Alex look").contains("\n  10 STONE x5 §6Alex\n"));
	}
}
