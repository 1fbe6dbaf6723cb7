/*
 * Checks chat: ?pets lines, in any case, get the games list or a game's text sent to the asker
 * alone and never appear as chat, while [pet] in a message becomes the sender's pet name, or a red
 * Null for a player without one.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

	@Test
	void petsQuestionsAreAnsweredOutOfChatAndPetNamesShown() throws Exception {
		ownsStone("Alex");
		play("join Bob");
		String seen = play("Alex chat ?pets", "Alex chat ?pets fill", "Alex chat ?PETS AC");
		assertTrue(seen.startsWith("[Alex] §cPlease use §3?Pets <Game>\n[Alex] §6Games List\n[Alex] §6-Fill\n[Alex] §6-Ac\n[Alex] §6Fill\n"), seen);
		assertTrue(seen.endsWith("[Alex] §6In this game you have to click the apple till you have a stack!\n") && !seen.contains("<Alex>"), seen);
		assertEquals("<Alex> my §7Stone§f says hi\n<Bob> and my §cNull§f\n", play("Alex chat my [pet] says hi", "Bob chat and my [pet]"));
	}
}
