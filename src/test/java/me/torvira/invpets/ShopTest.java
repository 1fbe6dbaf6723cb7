/*
 * Drives the pet-points shop (/pets shop), which needs a pet and a /pp account. Button 10 opens
 * four fill boosts, each bought once with points, and when all four are bought the config message
 * is broadcast. Button 11 opens packs that trade money for points and points for money.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ShopTest extends ServerTest {

	/** Opens the shop, then the menu behind its button BUTTON, and clicks SLOT there. */
	private String shop(int button, int slot) throws Exception {
		return play("Alex /pets shop", "Alex click " + button, "Alex click " + slot);
	}

	@Test
	void fillBoostsAreBoughtWithPetPointsAndAllFourAreBroadcast() throws Exception {
		play("join Bob", "op Bob");
		assertEquals("[Bob] " + PREFIX + "§cYou must own a pet in order to run this command!\n", play("Bob /pets shop"));
		ownsStone("Alex");
		assertEquals("[Alex] " + PREFIX + "§cYou must have a bank in order to run this command!\n", play("Alex /pets shop"));
		assertTrue(play("Alex /pp", "Alex /pets shop", "Alex look").contains("Alex sees §2PetPoints Shop!\n"));
		assertEquals("Alex has no window open\n", play("Alex click 8", "Alex look"));
		// One point is too few for the first boost.
		assertEquals("[Alex] " + MENU + "§cYou don't have enough points to buy this upgrade!\n", shop(10, 10));
		play("Alex /pp set 1000");
		assertEquals("[Alex] " + MENU + "§aYou bought §6x2§a Fill Boost!\n", shop(10, 10));
		assertEquals("[Alex] " + MENU + "§cYou have already bought this upgrade!\n", shop(10, 10));
		shop(10, 11);
		shop(10, 12);
		// From 1000 points the four boosts leave 0, so together they cost 1000; the broadcast line
		// has no [Alex] tag because it goes to everyone.
		assertEquals("[Alex] " + MENU + "§aYou bought §6x5§a Fill Boost!\n" + MENU + "§a§cWatch out everybody someone bought all the Fill boosts!\n"
				+ "[Alex] " + PREFIX + "§aYou have §20 §aPet points!\n", shop(10, 13) + play("Alex /pp"));
	}

	@Test
	void theAllBoostsBroadcastIsOffWhenSetToFalse() throws Exception {
		CONFIG.getParentFile().mkdirs();
		// Written before the first start, this config holds only this key, so the other defaults
		// still get written.
		Files.write(CONFIG.toPath(), "AllFBoostsActiveMessage: 'false'\n".getBytes("UTF-8"));
		ownsStone("Alex");
		play("Alex /pp", "Alex /pp set 1000", "Alex /pets shop", "Alex click 10", "Alex click 10");
		shop(10, 11);
		shop(10, 12);
		// The config value 'false' turns the broadcast off instead of being sent as text.
		assertFalse(shop(10, 13).contains("false"));
	}

	@Test
	void packsTradeMoneyAndPetPointsEachWay() throws Exception {
		ownsStone("Alex");
		play("Alex /pp");
		// The slot 10 pack takes $1000, from 9000 down to 8000, adds 100 to the 1 point and closes
		// the window.
		assertEquals("[Alex] " + MENU + "§aYou got 100 PP!\nAlex has $8000.0\n[Alex] " + PREFIX + "§aYou have §2101 §aPet points!\n"
				+ "Alex has no window open\n", shop(11, 10) + play("Alex balance", "Alex /pp", "Alex look"));
		// 101 points are not enough for the slot 37 pack.
		assertEquals("[Alex] " + MENU + "§cYou don't have enough PP!\n", shop(11, 37));
		play("Alex /pp set 1000");
		// Slot 37 turns points into $100: 8000 becomes 8100.
		assertEquals("[Alex] " + MENU + "§aYou got 100 Cash!\nAlex has $8100.0\n", shop(11, 37) + play("Alex balance"));
		// $1999 is too little for the slot 11 pack.
		assertEquals("[Alex] " + MENU + "§cYou don't have enough money!\n", play("money Alex 1999") + shop(11, 11));
	}
}
