/*
 * Checks the two-step pet change: confirm without change is refused, a second change only repeats
 * the reminder, and confirming leaves the pet, reopens the pet menu and, once saved, empties
 * HasPet.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChangePetTest extends ServerTest {

	@Test
	void changeThenConfirmLeavesThePet() throws Exception {
		ownsStone("Alex");
		// The tick gives Alex the Stone's effects first, so the later 0 effects shows that leaving
		// the pet takes them away.
		play("tick");
		assertEquals("[Alex] " + PREFIX + "§cYou have not requested to change your pet.\n[Alex] " + PREFIX
				+ "§aYou have requested to change your pet! Do §3/Pets Confirm §ato confirm!\n[Alex] " + PREFIX
				+ "§cYou have already requested to change your pet! Do §3/Pets Confirm§c to confirm!\n[Alex] " + PREFIX
				+ "§aYou left Your pet!\nAlex has 0 effects\n",
				play("Alex /pets confirm", "Alex /pets change", "Alex /pets change", "Alex /pets confirm", "Alex effects"));
		assertTrue(play("Alex look").contains("\n  20 STONE x1 §6Block Pets\n"));
		play("tick 100", "stop");
		assertTrue(read(DATA).contains("  HasPet: []\n"), read(DATA));
	}
}
