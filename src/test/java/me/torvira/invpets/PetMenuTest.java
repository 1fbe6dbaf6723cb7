package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PetMenuTest extends ServerTest {

	@Test
	void petsOpensThePetMenuLoadedFromPluginYml() throws Exception {
		String seen = play("join Alex", "op Alex", "Alex /pets", "Alex look");
		assertTrue(seen.contains("Alex sees                 §7[§6Pets§7]"), seen);
		assertTrue(seen.contains("\n  20 STONE x1 §6Block Pets\n"), seen);
	}
}
