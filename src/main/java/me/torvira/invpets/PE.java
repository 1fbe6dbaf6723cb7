/*
 * Builds three 54-slot chest menus that share one green title: a main shop, a fill-boost tier menu
 * and a money/points exchange menu. It also handles clicks in all three as a single Bukkit
 * listener. The constructor fills each menu's border with filler panes and a close pane and places
 * named entry items whose lore quotes prices from the plugin config. It then hooks the Vault
 * economy and registers the listener. show opens the main menu, and pets picks an action by
 * matching the clicked item's display name: it opens a sub-menu, buys a fill-boost tier once per
 * player name, or trades Vault money through PP.addPoint and PP.removePoint. Bought tiers are kept
 * in four public static name lists shared by every instance.
 */
package me.torvira.invpets;

import java.util.ArrayList;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;

public class PE implements Listener {
	

	/**
	 * Names of players who bought the x2 tier. A name is added only after the price check passes
	 * and is never removed in this class, so the contains check in pets makes each tier a one-time
	 * purchase per name. Being static, the lists are shared by every PE instance.
	 */
	public static ArrayList<String> fillboost2 = new ArrayList<String>();
	public static ArrayList<String> fillboost3 = new ArrayList<String>();
	public static ArrayList<String> fillboost4 = new ArrayList<String>();
	public static ArrayList<String> fillboost5 = new ArrayList<String>();
	
	/**
	 * Set only when the Vault plugin is present and an Economy provider is registered; otherwise
	 * it stays null. Every exchange branch in pets reads it.
	 */
	private Economy economy;
	
	/**
	 * Main shop, created in a field initializer so it exists before the constructor body fills it.
	 * All three menus carry this same title, so pets tells them apart by the inventory objects
	 * held in the fields, not by title.
	 */
	private Inventory inv = Bukkit.getServer().createInventory(null, 54, ChatColor.DARK_GREEN + "PetPoints Shop!");
	private Inventory fillboostmenu;
	private Inventory mppm;

	private ItemStack gl;
	/**
	 * One close pane is shared by all three menus. pets recognises it by its dark red "Close" name
	 * wherever it sits, not by slot.
	 */
	private ItemStack close = close(ChatColor.DARK_RED + "Close");
	private ItemStack mppmi;
	private ItemStack mp1;
	private ItemStack mp2;
	private ItemStack mp3;
	private ItemStack mp4;
	private ItemStack mp5;
	private ItemStack pm1;
	private ItemStack pm2;
	private ItemStack pm3;
	private ItemStack pm4;
	private ItemStack pm5;
	private ItemStack fillboost;
	private ItemStack fb2;
	private ItemStack fb3;
	private ItemStack fb4;
	private ItemStack fb5;


	/**
	 * Builds each item before placing it, since setItem reads the field and an unassigned field
	 * would put null in the slot. The item builders read Main.getInstance().getConfig(), so the
	 * plugin instance must be set before this runs. Lore text is fixed here, while pets rereads
	 * the prices from the config on every click. If the config values change after construction,
	 * the lore keeps the old numbers while the charged price follows the new ones.
	 */
	public PE(Plugin p) {


		// The filler's name is the gold color code alone, which matches none of the names pets
		// compares against, so a click on it falls through every branch.
		this.gl = gl(ChatColor.GOLD + "");
		
		this.fillboost = fillboost(ChatColor.GOLD + "Fill Boost");
		
		this.mppmi = mppmi(ChatColor.GOLD + "PP-Money Exchange");
		
		// Slots run 0 to 53 in six rows of nine, with index = row * 9 + column. This fills the top
		// edge except slot 8, the top-right corner, which takes the close pane.
		inv.setItem(0, gl);
		inv.setItem(1, gl);
		inv.setItem(2, gl);
		inv.setItem(3, gl);
		inv.setItem(4, gl);
		inv.setItem(5, gl);
		inv.setItem(6, gl);
		inv.setItem(7, gl);
		
		inv.setItem(8, close);
		
		// Left and right edges of the four middle rows. For example 17 = 1 * 9 + 8 and 18 = 2 * 9
		// + 0, so each pair is the last column of one row and the first column of the next.
		inv.setItem(9, gl);
		inv.setItem(17, gl);
		inv.setItem(18, gl);
		inv.setItem(26, gl);
		inv.setItem(27, gl);
		inv.setItem(35, gl);
		inv.setItem(36, gl);
		inv.setItem(44, gl);
		
		// Bottom row
		
		inv.setItem(45, gl);
		// Slots 45 to 53 make row 5, the last one. Together with the top row and the side pairs,
		// every edge slot except 8 holds the filler.
		inv.setItem(46, gl);
		inv.setItem(47, gl);
		inv.setItem(48, gl);
		inv.setItem(49, gl);
		inv.setItem(50, gl);
		inv.setItem(51, gl);
		inv.setItem(52, gl);
		inv.setItem(53, gl);
		
		// Shop entries
		
		inv.setItem(10, fillboost);
		// Entries sit just inside the border. Slot 10 is row 1, column 1, and slot 11 is the next
		// column.
		inv.setItem(11, mppmi);

		// Repeats the same border, except that slot 0 holds the Fill Boost item instead of a
		// filler. Clicking it in this menu closes and reopens this same menu.
		this.fillboostmenu = Bukkit.getServer().createInventory(null, 54, ChatColor.DARK_GREEN + "PetPoints Shop!");
		
		// Each tier's lore quotes its price, read from the PPforBoostx2 to PPforBoostx5 config
		// keys at this moment.
		this.fb2 = fb2(ChatColor.GOLD + "Fill Boost x2");
		this.fb3 = fb3(ChatColor.GOLD + "Fill Boost x3");
		this.fb4 = fb4(ChatColor.GOLD + "Fill Boost x4");
		this.fb5 = fb5(ChatColor.GOLD + "Fill Boost x5");

		fillboostmenu.setItem(0, fillboost);
		fillboostmenu.setItem(1, gl);
		fillboostmenu.setItem(2, gl);
		fillboostmenu.setItem(3, gl);
		fillboostmenu.setItem(4, gl);
		fillboostmenu.setItem(5, gl);
		fillboostmenu.setItem(6, gl);
		fillboostmenu.setItem(7, gl);
		
		fillboostmenu.setItem(8, close);
		
		fillboostmenu.setItem(9, gl);
		fillboostmenu.setItem(17, gl);
		fillboostmenu.setItem(18, gl);
		fillboostmenu.setItem(26, gl);
		fillboostmenu.setItem(27, gl);
		fillboostmenu.setItem(35, gl);
		fillboostmenu.setItem(36, gl);
		fillboostmenu.setItem(44, gl);
		
		// Bottom row
		
		fillboostmenu.setItem(45, gl);
		fillboostmenu.setItem(46, gl);
		fillboostmenu.setItem(47, gl);
		fillboostmenu.setItem(48, gl);
		fillboostmenu.setItem(49, gl);
		fillboostmenu.setItem(50, gl);
		fillboostmenu.setItem(51, gl);
		fillboostmenu.setItem(52, gl);
		fillboostmenu.setItem(53, gl);
		
		// Fill boost upgrades
		
		fillboostmenu.setItem(10, fb2);
		fillboostmenu.setItem(11, fb3);
		fillboostmenu.setItem(12, fb4);
		fillboostmenu.setItem(13, fb5);
		
		// Exchange menu with the same border. Money-to-points packs go in row 1, slots 10 to 14.
		this.mppm = Bukkit.getServer().createInventory(null, 54, ChatColor.DARK_GREEN + "PetPoints Shop!");
		
		// These display names must match, character for character and color codes included, the
		// strings pets compares with contentEquals. Changing one side alone makes that entry do
		// nothing.
		this.mp1 = mp1(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 1");
		this.mp2 = mp2(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 2");
		this.mp3 = mp3(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 3");
		this.mp4 = mp4(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 4");
		this.mp5 = mp5(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 5");

		this.pm1 = pm1(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 1");
		this.pm2 = pm2(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 2");
		this.pm3 = pm3(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 3");
		this.pm4 = pm4(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 4");
		this.pm5 = pm5(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 5");

		// Top row
		mppm.setItem(0, gl);
		mppm.setItem(1, gl);
		mppm.setItem(2, gl);
		mppm.setItem(3, gl);
		mppm.setItem(4, gl);
		mppm.setItem(5, gl);
		mppm.setItem(6, gl);
		mppm.setItem(7, gl);
		
		mppm.setItem(8, close);
		
		mppm.setItem(9, gl);
		mppm.setItem(17, gl);
		mppm.setItem(18, gl);
		mppm.setItem(26, gl);
		mppm.setItem(27, gl);
		mppm.setItem(35, gl);
		mppm.setItem(36, gl);
		mppm.setItem(44, gl);
		
		// Bottom row
		
		mppm.setItem(45, gl);
		mppm.setItem(46, gl);
		mppm.setItem(47, gl);
		mppm.setItem(48, gl);
		mppm.setItem(49, gl);
		mppm.setItem(50, gl);
		mppm.setItem(51, gl);
		mppm.setItem(52, gl);
		mppm.setItem(53, gl);

		mppm.setItem(10, mp1);
		mppm.setItem(11, mp2);
		mppm.setItem(12, mp3);
		mppm.setItem(13, mp4);
		mppm.setItem(14, mp5);
		// Points-to-money packs sit three rows lower, at slot 37 = 4 * 9 + 1, so the two pack rows
		// line up column by column with pm1 under mp1.
		mppm.setItem(37, pm1);
		mppm.setItem(38, pm2);
		mppm.setItem(39, pm3);
		mppm.setItem(40, pm4);
		mppm.setItem(41, pm5);
		
	
		// Hook into Vault's economy provider
		if (Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault) {
			// getRegistration returns null when no plugin has registered an Economy service, which
			// leaves economy null.
			RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
			if (service != null) {
				this.economy = service.getProvider();
				
			}
		}

		// Registering last means the listener only receives clicks once all three menus and the
		// economy lookup are in place.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);

	}

	/**
	 * Filler pane. Apart from its name, only the short data value passed to the ItemStack
	 * constructor sets it apart from the close pane.
	 */
	private ItemStack gl(String name) {
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack close(String name) {
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * Plain one-bucket entry with no lore. It appears in slot 10 of the main menu and slot 0 of
	 * the fill-boost menu, and opens the fill-boost menu from either place.
	 */
	private ItemStack fillboost(String name) {
		ItemStack i = new ItemStack(Material.BUCKET, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * The stack amount equals the tier, so the x2 entry shows two buckets. fb3 through fb5 differ
	 * from this builder only in that amount and in the config key.
	 */
	private ItemStack fb2(String name) {
		ItemStack i = new ItemStack(Material.BUCKET, 2);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Buy");
		lore.add(ChatColor.GOLD + "Fill" + ChatColor.GRAY + " Boost");
		// getString returns the raw config text, and the lore shows it as written. The purchase
		// path parses the same key with Integer.parseInt, so a click only works when the value is
		// a whole number, even though the lore would display anything.
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PPforBoostx2") + " PP");
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fb3(String name) {
		ItemStack i = new ItemStack(Material.BUCKET, 3);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Buy");
		lore.add(ChatColor.GOLD + "Fill" + ChatColor.GRAY + " Boost");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PPforBoostx3") + " PP");
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fb4(String name) {
		ItemStack i = new ItemStack(Material.BUCKET, 4);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Buy");
		lore.add(ChatColor.GOLD + "Fill" + ChatColor.GRAY + " Boost");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PPforBoostx4") + " PP");
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fb5(String name) {
		ItemStack i = new ItemStack(Material.BUCKET, 5);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Buy");
		lore.add(ChatColor.GOLD + "Fill" + ChatColor.GRAY + " Boost");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PPforBoostx5") + " PP");
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Entry to the exchange menu, placed in main-menu slot 11. It has no lore.
	 */
	private ItemStack mppmi(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * The money-to-points builders differ only in the config keys they quote. The lore reads money
	 * amount, arrow, point amount; keys holding 100 and 5 give "100 -> 5" in green, yellow and
	 * dark green.
	 */
	private ItemStack mp1(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack1Money") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack1PP"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack mp2(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack2Money") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack2PP"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack mp3(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack3Money") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack3PP"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack mp4(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack4Money") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack4PP"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack mp5(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack5Money") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("Money->PP-Pack5PP"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * The lore shows the pack's PP amount and then its money amount, what is paid before what is
	 * got, as the mp items do.
	 */
	private ItemStack pm1(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack1PP") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack1Money"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack pm2(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack2PP") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack2Money"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack pm3(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack3PP") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack3Money"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack pm4(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack4PP") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack4Money"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack pm5(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.GRAY+ "Click to Exchange");
		lore.add(ChatColor.GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack5PP") + ChatColor.YELLOW + " -> " + ChatColor.DARK_GREEN + Main.getInstance().getConfig().getString("PP->Money-Pack5Money"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}

	/**
	 * The only entry point shown for opening the shop. The same inventory object is opened for
	 * every player, so all viewers share its slots.
	 */
	public void show(Player p) {
		p.openInventory(inv);
		
		
	}

	/**
	 * Runs on every inventory click on the server. After the guards, the branches are independent
	 * ifs rather than else-ifs. Every branch compares the display name exactly and the names all
	 * differ, so at most one branch matches a given item.
	 */
	@EventHandler
	public void pets(InventoryClickEvent e) {
			// getWhoClicked returns a HumanEntity, and the branches below cast it to Player for
			// the point calls.
			final HumanEntity p = e.getWhoClicked();
			final Inventory top = e.getInventory();
			// Drops clicks in any inventory other than the three stored menus. Because their
			// titles are identical, the menus can only be identified by these objects.
			if (!(top.equals(inv) || top.equals(fillboostmenu) || top.equals(mppm))) {
				return;
			}
			
			if (!e.getWhoClicked().equals(ChatColor.GOLD + "fuckmeeewwwww")) {
				e.setCancelled(true);
			}
			
			// Only the shop's own slots hold shop entries
			if (e.getRawSlot() < 0 || e.getRawSlot() >= top.getSize()) {
				// Raw slots at or above the menu size belong to the player's own inventory shown
				// below it, and negative values come from clicks outside the window. In this
				// 54-slot menu, raw slot 54 already lies in the player's inventory.
				return;
			}
			
			// Empty slots and unnamed items are not shop entries
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			
			// Close
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.DARK_RED + "Close")) {
				// Only the view is closed; nothing else changes.
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// Fill Boost
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Fill Boost")) {
				// Closes the current view before opening the tier menu, so the player moves from
				// the main menu into it.
				p.closeInventory();
				p.openInventory(this.fillboostmenu);
				e.setCancelled(true);
			}
			
			// Fill Boost x2
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Fill Boost x2")) {
				// The price is read and parsed on every click, before the ownership check. A value
				// that is not a whole number makes parseInt throw, which ends handling of this
				// click.
				int fb2a = Integer.parseInt(Main.getInstance().getConfig().getString("PPforBoostx2"));
				// A player who already owns the tier gets this message and is charged nothing; the
				// click is still cancelled below.
				if (fillboost2.contains(p.getName())) {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You have already bought this upgrade!");
				} else {
					// Buys only when the value PP.checkPoint returns is at least the price. With a
					// price of 50, a value of 50 passes and 49 fails.
					if (PP.checkPoint((Player) p)>=fb2a) {
						p.closeInventory();
						// The menu closes first, then the name is recorded before PP.removePoint
						// runs with the price.
						fillboost2.add(p.getName());
						PP.removePoint((Player) p, fb2a);
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You bought " + ChatColor.GOLD + "x2"+ChatColor.GREEN+" Fill Boost!");
						// True only on the purchase that completes the set. Whichever of the four
						// tiers is bought last finds all four lists holding the name and triggers
						// the broadcast; earlier purchases do not.
						if (fillboost2.contains(p.getName())&&fillboost3.contains(p.getName())&&fillboost4.contains(p.getName())&&fillboost5.contains(p.getName())) {
							// Setting AllFBoostsActiveMessage to the text false turns the
							// broadcast off. Any other value is sent to every online player after
							// the InventoryPets prefix.
							if (!(Main.getInstance().getConfig().getString("AllFBoostsActiveMessage").contentEquals("false"))) {
								Bukkit.broadcastMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+Main.getInstance().getConfig().getString("AllFBoostsActiveMessage"));
							}
						}
					} else {
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough points to buy this upgrade!");
					}
				}
				// Cancelled in every outcome, so the bucket stays in the menu.
				e.setCancelled(true);
			}
			// Fill Boost x3
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Fill Boost x3")) {
				// Same flow as x2, with the x3 list and price key. Tiers are bought independently,
				// so x3 does not require x2 to be owned first.
				int fb3a = Integer.parseInt(Main.getInstance().getConfig().getString("PPforBoostx3"));
				if (fillboost3.contains(p.getName())) {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You have already bought this upgrade!");
				} else {
					if (PP.checkPoint((Player) p)>=fb3a) {
						p.closeInventory();
						fillboost3.add(p.getName());
						PP.removePoint((Player) p, fb3a);
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You bought " + ChatColor.GOLD + "x3"+ChatColor.GREEN+" Fill Boost!");
						if (fillboost2.contains(p.getName())&&fillboost3.contains(p.getName())&&fillboost4.contains(p.getName())&&fillboost5.contains(p.getName())) {
							if (!(Main.getInstance().getConfig().getString("AllFBoostsActiveMessage").contentEquals("false"))) {
								Bukkit.broadcastMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+Main.getInstance().getConfig().getString("AllFBoostsActiveMessage"));
							}
						}
					} else {
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough points to buy this upgrade!");
					}
				}
				e.setCancelled(true);
			}
			// Fill Boost x4
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Fill Boost x4")) {
				// The x4 tier follows the same steps, with its own list, config key and message.
				int fb4a = Integer.parseInt(Main.getInstance().getConfig().getString("PPforBoostx4"));
				if (fillboost4.contains(p.getName())) {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You have already bought this upgrade!");
				} else {
					if (PP.checkPoint((Player) p)>=fb4a) {
						p.closeInventory();
						fillboost4.add(p.getName());
						PP.removePoint((Player) p, fb4a);
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You bought " + ChatColor.GOLD + "x4"+ChatColor.GREEN+" Fill Boost!");
						if (fillboost2.contains(p.getName())&&fillboost3.contains(p.getName())&&fillboost4.contains(p.getName())&&fillboost5.contains(p.getName())) {
							if (!(Main.getInstance().getConfig().getString("AllFBoostsActiveMessage").contentEquals("false"))) {
								Bukkit.broadcastMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+Main.getInstance().getConfig().getString("AllFBoostsActiveMessage"));
							}
						}
					} else {
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough points to buy this upgrade!");
					}
				}
				e.setCancelled(true);
			}
			// Fill Boost x5
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Fill Boost x5")) {
				int fb5a = Integer.parseInt(Main.getInstance().getConfig().getString("PPforBoostx5"));
				if (fillboost5.contains(p.getName())) {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You have already bought this upgrade!");
				} else {
					if (PP.checkPoint((Player) p)>=fb5a) {
						p.closeInventory();
						fillboost5.add(p.getName());
						PP.removePoint((Player) p, fb5a);
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You bought " + ChatColor.GOLD + "x5"+ChatColor.GREEN+" Fill Boost!");
						if (fillboost2.contains(p.getName())&&fillboost3.contains(p.getName())&&fillboost4.contains(p.getName())&&fillboost5.contains(p.getName())) {
							if (!(Main.getInstance().getConfig().getString("AllFBoostsActiveMessage").contentEquals("false"))) {
								Bukkit.broadcastMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+Main.getInstance().getConfig().getString("AllFBoostsActiveMessage"));
							}
						}
					} else {
						p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough points to buy this upgrade!");
					}
				}
				e.setCancelled(true);
			}
			// PP-Money Exchange menu
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "PP-Money Exchange")) {
				// Switches to the exchange menu the same way the Fill Boost entry switches to the
				// tier menu.
				p.closeInventory();
				p.openInventory(this.mppm);
				e.setCancelled(true);
			}
			
			// Money to PP Pack 1
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 1")) {
				// Both pack amounts are parsed from the config on each click, so the pack's money
				// and PP values must be whole numbers.
				final int mp1m = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack1Money"));
				final int mp1p = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack1PP"));
				
				// The balance is a double and the price an int, so the comparison widens the
				// price. A balance of 99.5 against a price of 100 fails, and 100.0 passes.
				double moneyBal = economy.getBalance(p.getName());
				if (moneyBal >= mp1m) {
					// Withdraws the pack's money, then adds its points. A balance of 150 and a
					// pack of 100 money for 5 points leaves 50.
					economy.withdrawPlayer(p.getName(), mp1m);
					PP.addPoint((Player)p, mp1p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + mp1p +" PP!");
						
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough money!");
					
				}
				// The menu closes whether or not the exchange went through, so each further
				// exchange needs the menu reopened.
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// Money to PP Pack 2
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 2")) {
				// Packs 2 to 5 repeat pack 1, each with its own config keys; only the pack digit
				// in the key differs.
				final int mp2m = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack2Money"));
				final int mp2p = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack2PP"));
				
				double moneyBal = economy.getBalance(p.getName());
				if (moneyBal >= mp2m) {
					economy.withdrawPlayer(p.getName(), mp2m);
					PP.addPoint((Player)p, mp2p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + mp2p +" PP!");
						
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough money!");
					
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// Money to PP Pack 3
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 3")) {
				final int mp3m = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack3Money"));
				final int mp3p = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack3PP"));
				
				double moneyBal = economy.getBalance(p.getName());
				if (moneyBal >= mp3m) {
					economy.withdrawPlayer(p.getName(), mp3m);
					PP.addPoint((Player)p, mp3p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + mp3p +" PP!");
						
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough money!");
					
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// Money to PP Pack 4
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 4")) {
				final int mp4m = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack4Money"));
				final int mp4p = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack4PP"));
				
				double moneyBal = economy.getBalance(p.getName());
				if (moneyBal >= mp4m) {
					economy.withdrawPlayer(p.getName(), mp4m);
					PP.addPoint((Player)p, mp4p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + mp4p +" PP!");
						
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough money!");
					
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// Money to PP Pack 5
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Money -> PP" + ChatColor.YELLOW + " Pack 5")) {
				final int mp5m = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack5Money"));
				final int mp5p = Integer.parseInt(Main.getInstance().getConfig().getString("Money->PP-Pack5PP"));
				
				double moneyBal = economy.getBalance(p.getName());
				if (moneyBal >= mp5m) {
					economy.withdrawPlayer(p.getName(), mp5m);
					PP.addPoint((Player)p, mp5p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + mp5p +" PP!");
						
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough money!");
					
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// PP to Money Pack 1
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 1")) {
				// In this direction the money amount is paid out and the PP amount is the price.
				int pm1m = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack1Money"));
				int pm1p = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack1PP"));
				
				// The check uses the pack's PP value. A pack of 10 PP for 500 money needs
				// checkPoint to return at least 10.
				if (PP.checkPoint((Player) p)>=pm1p) {
					// The money is deposited before the points are removed, so a server with no
					// economy keeps the points.
					economy.depositPlayer(p.getName(), pm1m);
					PP.removePoint((Player) p, pm1p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + pm1m +" Cash!");
					
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough PP!");
				}
				// Closes in both outcomes, like the money-to-points packs.
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// PP to Money Pack 2
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 2")) {
				// Packs 2 to 5 keep pack 1's order: deposit, then PP.removePoint, then the
				// message.
				int pm2m = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack2Money"));
				int pm2p = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack2PP"));
				
				if (PP.checkPoint((Player) p)>=pm2p) {
					economy.depositPlayer(p.getName(), pm2m);
					PP.removePoint((Player) p, pm2p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + pm2m +" Cash!");
					
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough PP!");
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// PP to Money Pack 3
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 3")) {
				int pm3m = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack3Money"));
				int pm3p = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack3PP"));
				
				if (PP.checkPoint((Player) p)>=pm3p) {
					economy.depositPlayer(p.getName(), pm3m);
					PP.removePoint((Player) p, pm3p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + pm3m +" Cash!");
					
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough PP!");
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// PP to Money Pack 4
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 4")) {
				int pm4m = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack4Money"));
				int pm4p = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack4PP"));
				
				if (PP.checkPoint((Player) p)>=pm4p) {
					economy.depositPlayer(p.getName(), pm4m);
					PP.removePoint((Player) p, pm4p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + pm4m +" Cash!");
					
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough PP!");
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
			// PP to Money Pack 5
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "PP -> Money" + ChatColor.YELLOW + " Pack 5")) {
				int pm5m = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack5Money"));
				int pm5p = Integer.parseInt(Main.getInstance().getConfig().getString("PP->Money-Pack5PP"));
				
				// Pack 5 reads the PP->Money-Pack5 keys and runs its check, deposit and removal in
				// the same order as pack 1.
				if (PP.checkPoint((Player) p)>=pm5p) {
					economy.depositPlayer(p.getName(), pm5m);
					PP.removePoint((Player) p, pm5p);
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.GREEN+"You got " + pm5m +" Cash!");
					
				} else {
					p.sendMessage(ChatColor.AQUA+"InventoryPets"+ChatColor.GRAY+ChatColor.BOLD+" >> "+ChatColor.RED+"You don't have enough PP!");
				}
				p.closeInventory();
				e.setCancelled(true);
			}
			
	}
}
