/*
 * Checks playerData.yml: a stop writes the HasPet, category and pet lists of owners, and PetPoints
 * keeps 'name: points' lines appended on each save or leave, never replaced. A player's latest
 * line is read back on start and on join.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlayerDataTest extends ServerTest {

	@Test
	void petsAndPointsAreSavedAndLoadedBackOnTheNextStart() throws Exception {
		ownsStone("Alex");
		play("Alex /pp", "tick", "stop");
		String data = read(DATA);
		assertTrue(data.contains("  HasPet:\n  - Alex\n  Blocks:\n  - Alex\n") && data.contains("  Stone:\n  - Alex\n"), data);
		// The account opened by /pp holds 1 point, saved as 'Alex: 1'.
		assertTrue(data.contains("PetPoints:\n- 'Alex: 1'\n"), data);
		start(true);
		assertEquals("Alex joined the game\n[Alex] " + PREFIX + "§cYou already have a pet! Do §3/Pets Change§c To change your pet!\n"
				+ "[Alex] " + PREFIX + "§aYou have §21 §aPet points!\n", play("join Alex", "op Alex", "Alex /pets", "Alex /pp"));
		play("/pp add Alex", "stop");
		// After the restart, add raises 1 to 2, and the stop appends a second line instead of
		// changing the first.
		assertTrue(read(DATA).endsWith("PetPoints:\n- 'Alex: 1'\n- 'Alex: 2'\n"), read(DATA));
	}

	@Test
	void pointsAreAppendedWhenAPlayerLeavesAndReadBackWhenThatPlayerJoins() throws Exception {
		ownsStone("Alex");
		play("Alex /pp", "/pp set 7 Alex", "leave Alex");
		// Leaving appends the 7 set just before.
		assertTrue(read(DATA).endsWith("PetPoints:\n- 'Alex: 7'\n"), read(DATA));
		play("tick 100", "join Alex", "/pp add Alex", "join Bob");
		// Rejoining reads back 7, and the console's add makes 8.
		assertEquals("[Alex] " + PREFIX + "§aYou have §28 §aPet points!\n", play("Alex /pp"));
	}

	@Test
	void eachPlayersLatestPointsAreLoadedAfterARestart() throws Exception {
		String[] names = {"Ann", "Ben", "Cat"};
		for (String name : names) {
			ownsStone(name);
			// Each player opens an account with 1, adds 1 to reach 2, leaves, rejoins and adds
			// twice to reach 4, so the file holds several lines per name.
			play(name + " /pp", "/pp add " + name, "leave " + name, "join " + name, "/pp add " + name, "/pp add " + name);
		}
		play("tick 1", "stop");
		start(true);
		// Each player gets 4, their own latest value, and not another player's nor an earlier
		// line.
		for (String name : names) {
			assertEquals(name + " joined the game\n[" + name + "] " + PREFIX + "§aYou have §24 §aPet points!\n",
					play("join " + name, "op " + name, name + " /pp"));
		}
	}
}
