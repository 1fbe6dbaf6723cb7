/*
 * Checks /pp, the pet-points command. A pet owner's first /pp opens an account (a bank) holding 1
 * point; add gives 1 more, set replaces the count and stats shows another's. Each subcommand
 * checks the pet, the account and the named player in turn, and the console gets its own wording.
 */
package me.torvira.invpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class PetPointsTest extends ServerTest {

	@Test
	void theFirstPpOpensAnAccountForAPetOwner() throws Exception {
		play("join Bob");
		assertEquals("[Bob] " + PREFIX + "§cYou must own a pet in order to run this command!\n", play("Bob /pp"));
		ownsStone("Alex");
		assertEquals("[Alex] §bInventoryPets§7§l >> §aYour account was succesfully created!\n[Alex] " + PREFIX
				+ "§aYou have §21 §aPet points!\n", play("Alex /pp", "Alex /pp"));
	}

	@Test
	void playersAddAndSetWithTheirPermissions() throws Exception {
		ownsStone("Alex");
		play("join Bob");
		// Bob has no pet yet, but all five lines get the permission denial, so permission is
		// checked first.
		assertEquals(String.join("", Collections.nCopies(5, "[Bob] " + PREFIX + "§cNo permission\n")),
				play("Bob /pp add", "Bob /pp add Alex", "Bob /pp set 3", "Bob /pp set 3 Alex", "Bob /pp help"));
		// An owner without an account is refused add and set, and naming himself reports that he
		// has no bank.
		assertEquals("[Alex] " + PREFIX + "§cYou must have a bank in order to run this command!\n[Alex] " + PREFIX
				+ "§cYou must have a bank in order to run this command!\n[Alex] " + PREFIX + "§cAlex has not a bank!\n",
				play("Alex /pp add", "Alex /pp set 3", "Alex /pp add Alex"));
		play("Alex /pp");
		// From 1 point, add gives 2 and set 3 reports 3 instead of 2; an unknown name and a player
		// without a pet are refused in turn.
		assertEquals("[Alex] " + PREFIX + "§aYou now have §22 §aPet points!\n[Alex] " + PREFIX + "§aYou now have §23 §ainstead of §22 §aPet points!\n"
				+ "[Alex] " + PREFIX + "§4ERROR: §cIs Zed player?\n[Alex] " + PREFIX + "§cBob Does not own a pet!\n[Alex] " + PREFIX
				+ "§cBob Does not own a pet!\n", play("Alex /pp add", "Alex /pp set 3", "Alex /pp add Zed", "Alex /pp add Bob", "Alex /pp set 3 Bob"));
		assertTrue(play("Alex /pp help").contains("[Alex] §6/PP Set <Number> [Player] §e-§6 Sets your Pet Points to whatever you want\n"));
	}

	@Test
	void theConsoleAddsSetsAndShowsWithItsErrorReplies() throws Exception {
		ownsStone("Alex");
		ownsStone("Cid");
		play("join Bob", "Alex /pp");
		// The console must name a player: /pp alone asks for stats and bare add for a name. Cid
		// owns a pet but never ran /pp, so he has no bank. Adding to Alex tells both Alex and the
		// console that 1 became 2.
		assertEquals("§cPlease use /pp stats <player>\n§cPlease use /pp add <player>\n" + PREFIX + "§4ERROR: §cIs Zed player?\n" + PREFIX
				+ "§cBob Does not own a pet!\n" + PREFIX + "§cCid has not a bank!\n[Alex] " + PREFIX + "§aYou now have §22 §aPet points!\n"
				+ PREFIX + "§aAlex has received a Pet point and now has §22 §aPet points!\n",
				play("/pp", "/pp add", "/pp add Zed", "/pp add Bob", "/pp add Cid", "/pp add Alex"));
		// Console set needs both an amount and a player, and stats checks the name before the
		// account.
		assertEquals("§cPlease use /pp set <player>\n§cPlease use /pp set <ammount> <player>\n" + PREFIX + "§cBob Does not own a pet!\n"
				+ PREFIX + "§cCid has not a bank!\n§cPlease use /pp stats <player>\n§cZed is not a player.\n" + PREFIX + "§cCid has not a bank!\n"
				+ "§aAlex's pet points are 2.\n",
				play("/pp set", "/pp set 5", "/pp set 5 Bob", "/pp set 5 Cid", "/pp stats", "/pp stats Zed", "/pp stats Cid", "/pp stats Alex"));
		assertTrue(play("/pp help").contains("\n§6/PP Add [Player] §e-§6 Gives you 1 Pet Point\n"));
	}

	@Test
	void setWithPartOfANameIsRefusedAndLeavesThePointsAlone() throws Exception {
		ownsStone("Alex");
		play("join Steve", "op Steve", "Alex /pp");
		// Al is only the start of Alex's name, and both console and operator are refused instead
		// of reaching Alex.
		String seen = play("/pp set 5 Al", "Steve /pp set 5 Al", "Alex /pp");
		assertTrue(seen.contains(PREFIX + "§cERROR!!!1!1!1!!1!!elevel!!! is Al player?\n[Steve] " + PREFIX
				+ "§cERROR!!!1!1!1!!1!!elevel!!! is Al player?\n"), seen);
		// Alex still has 1 point after both refused sets.
		assertTrue(seen.contains("[Alex] " + PREFIX + "§aYou have §21 §aPet points!"), seen);
		assertFalse(seen.contains("Exception"), seen);
		// The whole name works and reports 1 replaced by 5.
		assertTrue(play("/pp set 5 Alex").contains(PREFIX + "§aAlex now has §25 §ainstead of §21 §aPet points!"));
	}
}
