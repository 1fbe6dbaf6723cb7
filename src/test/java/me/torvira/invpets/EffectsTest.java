/*
 * Checks the potion effects a tick gives pet owners: two for the Stone, a stronger regeneration
 * for the Apple, and for the Glass an extra invisibility that lasts 24 ticks and is not kept
 * topped up.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EffectsTest extends ServerTest {

	@Test
	void aTickGivesEachOwnerTheFirstEffectOfEachTypeForTheirPet() throws Exception {
		ownsStone("Alex");
		ownsApple("Bob");
		assertEquals("Alex has 2 effects\n  FAST_DIGGING 1 999999\n  REGENERATION 0 999999\n"
				+ "Bob has 1 effects\n  REGENERATION 2 999999\n", play("tick", "Alex effects", "Bob effects"));
	}

	@Test
	void glassInvisibilityRunsOutBeforeItIsRenewed() throws Exception {
		// Menu slot 20 is the blocks menu, whose slot 14 holds Glass.
		buys("Alex", 20, 14);
		assertEquals("Alex has 3 effects\n  INVISIBILITY 0 24\n  FAST_DIGGING 0 999999\n  REGENERATION 0 999999\n",
				play("tick", "Alex effects"));
		// After the first tick plus 24 the invisibility is gone (2 effects); 76 ticks more bring
		// it back (3).
		assertEquals("Alex has 2 effects\n", play("tick 24", "Alex effects").split("  ")[0]);
		assertEquals("Alex has 3 effects\n", play("tick 76", "Alex effects").split("  ")[0]);
	}

	@Test
	void anOfflineOwnerKeepsNoOtherOwnerFromTheirEffects() throws Exception {
		ownsApple("Bob");
		ownsStone("Alex");
		// Bob leaves before the tick, yet Alex still gets both Stone effects.
		assertEquals("Alex has 2 effects\n", play("leave Bob", "tick", "Alex effects").split("  ")[0].replace("Bob left the game\n", ""));
	}
}
