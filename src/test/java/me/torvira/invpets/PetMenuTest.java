/*
 * Drives the /pets menu. It needs ip.pets, which operators have, and sends an owner to /pets
 * change instead; slots 20 and 22 open the blocks and food menus, each behind its own permission;
 * a pet is sold after its own permission and a money check at its config price; slots 48, 50, 7
 * and 8 page back, say Coming Soon, go back to the main menu and close.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PetMenuTest extends ServerTest {

	@Test
	void petsOpensThePetMenuLoadedFromPluginYml() throws Exception {
		String seen = play("join Alex", "op Alex", "Alex /pets", "Alex look");
		// The title carries leading spaces before [Pets], and the check keeps them.
		assertTrue(seen.contains("Alex sees                 §7[§6Pets§7]"), seen);
		assertTrue(seen.contains("\n  20 STONE x1 §6Block Pets\n"), seen);
	}

	@Test
	void petsAsksForItsPermissionAndSendsAnOwnerToChange() throws Exception {
		assertEquals("Bob joined the game\n[Bob] " + PREFIX + "§cNo permission\n", play("join Bob", "Bob /pets"));
		ownsStone("Alex");
		assertEquals("[Alex] " + PREFIX + "§cYou already have a pet! Do §3/Pets Change§c To change your pet!\nAlex has no window open\n",
				play("Alex /pets", "Alex look"));
	}

	@Test
	void aPetIsBoughtAtItsConfigPriceWithItsPermissions() throws Exception {
		play("join Bob", "perm Bob ip.pets", "money Bob 999", "Bob /pets");
		// Slot 22 opens the food menu, whose slot 10 is the Apple; pets.foodmenu and
		// pets.food.apple gate the two clicks.
		assertEquals("[Bob] " + MENU + "§cYou don't have permission to Open the Food Menu!\n", play("Bob click 22"));
		play("perm Bob pets.foodmenu", "Bob click 22");
		assertEquals("[Bob] " + MENU + "§cYou don't have permission to select this pet!\n", play("Bob click 10"));
		play("perm Bob pets.food.apple");
		// With $999 the $1000 Apple is refused; with exactly $1000 it sells, leaving $0.0, so an
		// equal balance is enough.
		assertEquals("[Bob] " + MENU + "§cYou don't have enough Money to Buy this pet\n", play("Bob click 10"));
		assertEquals("[Bob] " + MENU + "§aYou selected:§c Apple\nBob has no window open\nBob has $0.0\n",
				play("money Bob 1000", "Bob click 10", "Bob look", "Bob balance"));
		play("join Alex", "perm Alex ip.pets");
		// ip.pets alone opens the main menu but not the blocks menu behind slot 20.
		assertEquals("[Alex] " + MENU + "§cYou don't have permission to Open the Blocks Menu!\n", play("Alex /pets", "Alex click 20"));
	}

	@Test
	void theMenuButtonsPageBackAndClose() throws Exception {
		play("join Alex", "op Alex", "Alex /pets", "Alex click 20");
		assertTrue(play("Alex look").contains("\n  14 GLASS x1 §fGlass\n"));
		assertEquals("[Alex] " + MENU + "§cYou are already in the 1st page...\n[Alex] " + MENU + "§cComing Soon...\n",
				play("Alex click 48", "Alex click 50"));
		assertTrue(play("Alex click 7", "Alex look").contains("\n  22 COOKED_BEEF x1 §6Food Pets\n"));
		assertEquals("Alex has no window open\n", play("Alex click 8", "Alex look"));
	}
}
