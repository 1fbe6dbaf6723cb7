package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PetPointsTest extends ServerTest {

	@Test
	void setWithPartOfANameIsRefusedAndLeavesThePointsAlone() throws Exception {
		ownsStone("Alex");
		play("join Steve", "op Steve", "Alex /pp");
		String seen = play("/pp set 5 Al", "Steve /pp set 5 Al", "Alex /pp");
		assertTrue(seen.contains(PREFIX + "§cERROR!!!1!1!1!!1!!elevel!!! is Al player?\n[Steve] " + PREFIX
				+ "§cERROR!!!1!1!1!!1!!elevel!!! is Al player?\n"), seen);
		assertTrue(seen.contains("[Alex] " + PREFIX + "§aYou have §21 §aPet points!"), seen);
		assertFalse(seen.contains("Exception"), seen);
		assertTrue(play("/pp set 5 Alex").contains(PREFIX + "§aAlex now has §25 §ainstead of §21 §aPet points!"));
	}
}
