/*
 * Runs a two-player apple-clicking race inside one shared 54-slot chest menu. Names in the static
 * team1 and team2 lists are the racers: a team method puts a player's icon and a one-apple counter
 * on their side, and if the opposite list then holds exactly one name the centre slot becomes the
 * "Click me" button. The click handler cancels every click in the menu and grows the clicker's
 * counter by one apple per button click. Once the counter already holds 63, it settles money
 * through Vault's Economy if one is present, empties all three lists and restores the waiting
 * layout.
 */
package me.torvira.invpets;

import java.util.ArrayList;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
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

/**
 * One instance owns one menu, but the team lists are static, so every instance reads and writes
 * the same racers.
 */
public class AppleClicker implements Listener {
	
	/**
	 * This class only removes names from these lists: all three are emptied when a race ends, and
	 * Quit removes the clicker from queue and from their own team.
	 */
	public static ArrayList<String> queue = new ArrayList<String>();
	/**
	 * Whether the clicker's name is in team1 or team2 decides which counter a button click grows;
	 * the opposite list holding exactly one name is what lets a team method reveal the button.
	 */
	public static ArrayList<String> team1 = new ArrayList<String>();
	public static ArrayList<String> team2 = new ArrayList<String>();
	
	/**
	 * Stays null when Vault is missing or no Economy provider is registered. A race then still ends
	 * and resets, with no money charged, paid or announced.
	 */
	private Economy economy;
	
	/**
	 * The race menu. Its title is also the key the click handler matches, ignoring case, so any
	 * inventory with the same title is handled as this menu. Slots run row * 9 + column over six
	 * rows of nine, e.g. 31 is row 3, column 4, the centre of the fourth row.
	 */
	private Inventory race = Bukkit.getServer().createInventory(null, 54, "                §7[§6Pets§7]");
	
	/**
	 * These icons are built during field initialisation, before the constructor body places them.
	 * Each factory returns one stack with the display name passed in.
	 */
	private ItemStack gl = gl("§6");
	/**
	 * This display name is exactly what the handler compares to count a click, so changing the
	 * text here needs the same change in pets.
	 */
	private ItemStack buttonp1 = buttonp1("§eClick me");
	private ItemStack w8 = w8("§4Please Wait...");
	/**
	 * Also matched by exact display name in the handler.
	 */
	private ItemStack quit = quit("§4Quit!");
	/**
	 * Used only by clearAdded to overwrite the interior slots.
	 */
	private ItemStack air = air("");
	private ItemStack w8p1 = w8p1("§4Waiting for Player to Join");
	private ItemStack w8ap1 = w8ap1("§4Player's Apples");
	private ItemStack w8p2 = w8p2("§4Waiting for Player to Join");
	private ItemStack w8ap2 = w8ap2("§4Player's Apples");
	/**
	 * Rebuilt each time a player takes a side. Besides sitting in slot 27 or 35, they are the
	 * template the handler counts with containsAtLeast and adds with addItem, so only stacks of
	 * the same material and name count toward a side.
	 */
	private ItemStack apples1;
	private ItemStack apples2;
	/**
	 * Per-side icon stacks, each holding the last stack its team method placed in slot 18 or 26.
	 */
	private ItemStack stone;
	private ItemStack stone2;
	private ItemStack stonebrick;
	private ItemStack stonebrick2;
	private ItemStack grass;
	private ItemStack grass2;
	private ItemStack magma;
	private ItemStack magma2;
	private ItemStack glass;
	private ItemStack glass2;
	private ItemStack apple;
	private ItemStack apple2;
	private ItemStack bread;
	private ItemStack bread2;
	private ItemStack cookie;
	private ItemStack cookie2;
	private ItemStack potato;
	private ItemStack potato2;
	
	
	/**
	 * Lays out the frame, looks up the economy, then registers this listener with plugin p. Row 0
	 * is black panes with Quit at slot 8; slots 9, 17, 36 and 44 are black; 18/27 and 26/35 start
	 * as the waiting markers for side 1 and side 2; row 5 is black; slot 31 shows Please Wait.
	 */
	public AppleClicker(Plugin p) {
				
			race.setItem(0, gl);
			race.setItem(1, gl);
			race.setItem(2, gl);
			race.setItem(3, gl);
			race.setItem(4, gl);
			race.setItem(5, gl);
			race.setItem(6, gl);
			race.setItem(7, gl);
			race.setItem(8, quit);
			
			race.setItem(9, gl);
			race.setItem(17, gl);
			
			race.setItem(18, w8p1);
			race.setItem(26, w8p2);
			
			race.setItem(27, w8ap1);
			race.setItem(35, w8ap2);
			
			race.setItem(36, gl);
			race.setItem(44, gl);
			
			race.setItem(45, gl);
			race.setItem(46, gl);
			race.setItem(47, gl);
			race.setItem(48, gl);
			race.setItem(49, gl);
			race.setItem(50, gl);
			race.setItem(51, gl);
			race.setItem(52, gl);
			race.setItem(53, gl);
			
			race.setItem(31, w8);
			
			// The instanceof test is false when no Vault plugin is loaded, so no service lookup
			// happens and economy stays null.
			if (Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault) {
				RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
				if (service != null) {
					economy = service.getProvider();
				}
			}
			Bukkit.getServer().getPluginManager().registerEvents(this, p);
		}
		
	
		/**
		 * Black stained glass pane; the colour is given through the data value, the short third
		 * argument.
		 */
		private ItemStack gl(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.BLACK.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		/**
		 * STONE stack of amount 0 carrying the given name.
		 */
		private ItemStack air(String name){
			ItemStack i = new ItemStack(Material.STONE, 0);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		/**
		 * The button shares the APPLE material with the counters, but its different name keeps
		 * containsAtLeast from counting it toward either side.
		 */
		private ItemStack buttonp1(String name){
			ItemStack i = new ItemStack(Material.APPLE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		/**
		 * Red pane. w8p1, w8ap1, w8p2, w8ap2 and quit build the same pane and differ only by the
		 * name passed in.
		 */
		private ItemStack w8(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.RED.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack w8p1(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.RED.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack w8ap1(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.RED.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack w8p2(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.RED.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack w8ap2(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.RED.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
	}
		
		/**
		 * One-apple counter for side 1. apples2 builds the same stack; the two differ only by the
		 * player name in the display name.
		 */
		private ItemStack apples1(String name){
			ItemStack i = new ItemStack(Material.APPLE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack apples2(String name){
			ItemStack i = new ItemStack(Material.APPLE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		
		private ItemStack quit(String name){
			ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)DyeColor.RED.getData());
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		

		
		/**
		 * Icon factories for the side icons. Each pair (stone and stone2, and so on) builds the
		 * same stack; the side it lands on depends only on which team method calls it.
		 */
		private ItemStack stone(String name){
			ItemStack i = new ItemStack(Material.STONE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack stone2(String name){
			ItemStack i = new ItemStack(Material.STONE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack stonebrick(String name){
			ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack stonebrick2(String name){
			ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack grass(String name){
			ItemStack i = new ItemStack(Material.GRASS, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack grass2(String name){
			ItemStack i = new ItemStack(Material.GRASS, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack magma(String name){
			ItemStack i = new ItemStack(Material.MAGMA, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack magma2(String name){
			ItemStack i = new ItemStack(Material.MAGMA, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack glass(String name){
			ItemStack i = new ItemStack(Material.GLASS, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack glass2(String name){
			ItemStack i = new ItemStack(Material.GLASS, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack apple(String name){
			ItemStack i = new ItemStack(Material.APPLE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack apple2(String name){
			ItemStack i = new ItemStack(Material.APPLE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack bread(String name){
			ItemStack i = new ItemStack(Material.BREAD, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack bread2(String name){
			ItemStack i = new ItemStack(Material.BREAD, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack cookie(String name){
			ItemStack i = new ItemStack(Material.COOKIE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack cookie2(String name){
			ItemStack i = new ItemStack(Material.COOKIE, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack potato(String name){
			ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		private ItemStack potato2(String name){
			ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName(name);
			i.setItemMeta(meta);
			return i;
		}
		
		/**
		 * Opens the single shared inventory, so every viewer sees the same slots and changes made
		 * by team methods or clicks show for all of them.
		 */
		public void show(Player p){
			
			p.openInventory(race);
			
		}
		
		/**
		 * Puts the player's icon in slot 18 and a fresh one-apple counter in slot 27, which also
		 * resets side 1's count to 1. The button appears only if team2 holds exactly one name;
		 * otherwise slot 31 keeps what it shows. The other side-1 methods differ only in the icon
		 * material.
		 */
		public void team1stone(Player player) {
			this.stone = stone("§6" + player.getName());
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(18, stone);
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1stonebrick(Player player) {
			this.stonebrick = stonebrick("§6" + player.getName());
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			race.setItem(18, stonebrick);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1grass(Player player) {
			this.grass = grass("§6" + player.getName());
			race.setItem(18, grass);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1magma(Player player) {
			this.magma = magma("§6" + player.getName());
			race.setItem(18, magma);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1glass(Player player) {
			this.glass = glass("§6" + player.getName());
			race.setItem(18, glass);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1apple(Player player) {
			this.apple = apple("§6" + player.getName());
			race.setItem(18, apple);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1bread(Player player) {
			this.bread = bread("§6" + player.getName());
			race.setItem(18, bread);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1cookie(Player player) {
			this.cookie = cookie("§6" + player.getName());
			race.setItem(18, cookie);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team1potato(Player player) {
			this.potato = potato("§6" + player.getName());
			race.setItem(18, potato);
			this.apples1 = apples1("§6" + player.getName() + "'s Apples");
			race.setItem(27, apples1);
			if (team2.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		/**
		 * Mirror of team1stone for side 2: icon in slot 26, counter in slot 35, and the button
		 * depends on team1 holding exactly one name.
		 */
		public void team2stone(Player player) {
			this.stone2 = stone2("§6" + player.getName());
			race.setItem(26, stone2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2stonebrick(Player player) {
			this.stonebrick2 = stonebrick2("§6" + player.getName());
			race.setItem(26, stonebrick2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2grass(Player player) {
			this.grass2 = grass2("§6" + player.getName());
			race.setItem(26, grass2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2magma(Player player) {
			this.magma2 = magma2("§6" + player.getName());
			race.setItem(26, magma2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2glass(Player player) {
			this.glass2 = glass2("§6" + player.getName());
			race.setItem(26, glass2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2apple(Player player) {
			this.apple2 = apple2("§6" + player.getName());
			race.setItem(26, apple2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2bread(Player player) {
			this.bread2 = bread2("§6" + player.getName());
			race.setItem(26, bread2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2cookie(Player player) {
			this.cookie2 = cookie2("§6" + player.getName());
			race.setItem(26, cookie2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		public void team2potato(Player player) {
			this.potato2 = potato2("§6" + player.getName());
			race.setItem(26, potato2);
			this.apples2 = apples2("§6" + player.getName() + "'s Apples");
			race.setItem(35, apples2);
			if (team1.size() == 1) {
				race.setItem(31, buttonp1);
			}
		}
		
		/**
		 * Receives every inventory click on the server and filters down to the race menu by title.
		 */
		@EventHandler
		public void pets(InventoryClickEvent e){
			// The clicker's name is what the team lists are checked against below.
			final HumanEntity p = e.getWhoClicked();
			if (!e.getInventory().getName().equalsIgnoreCase(race.getName())){
				return;
			}
			// Cancelled before any branch so that no item can be taken from or dropped into the
			// menu, its empty slots included.
			e.setCancelled(true);
			// Clicks outside the menu, on empty slots and on unnamed items have no name to match.
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			// Only the Click me button counts as a race click; the comparison is exact and
			// case-sensitive.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§eClick me")) {
				// Both amounts are read from the config as strings and parsed on each button
				// click; a value that is not a whole number makes parseInt throw
				// NumberFormatException before any apple is added.
				int applelose = Integer.parseInt(Main.getInstance().getConfig().getString("AppleLoseAmmount"));
				int applewin = Integer.parseInt(Main.getInstance().getConfig().getString("AppleWinAmmount"));
			if (team1.contains(p.getName())) {
				// each click adds an apple; reaching 63 wins the race
				if (!race.containsAtLeast(apples1, 63))
		         {
		           // addItem merges the one apple into the partial counter stack. Trace: slot 27
		           // starts at 1, 62 clicks bring it to 63, and the 63rd click finds at least 63
		           // and ends the race instead of adding.
		           race.addItem(apples1);
		         } else
		         {
		        	 // For each loser: offline names are skipped, an online loser's menu is
		        	 // closed, and with no economy nothing more happens to them.
		        	 for (String s : team2) {
		        		 if(Bukkit.getPlayer(s) == null) continue;
		        		 Bukkit.getPlayer(s).closeInventory();
		        		 if(economy == null) continue;
		        		 // A loser is charged only when their balance is strictly above applelose;
		        		 // with applelose 50, a balance of 50 is left untouched while 51 drops to
		        		 // 1.
		        		 if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= applelose) {
		        			 Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!");
		        		 } else {
		        		 economy.withdrawPlayer(Bukkit.getPlayer(s), applelose);
		        		 Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou lost $" + Main.getInstance().getConfig().getString("AppleLoseAmmount"));
		        		 }
		        	 }
		        	 // Emptying the lists here means the team2 check below finds nobody, so a
		        	 // winning click is not handled a second time.
		        	 queue.removeAll(queue);
		        	 team1.removeAll(team1);
		        	 team2.removeAll(team2);
		        	 if(economy != null){
		        	 	// The winner is paid by name and in full whether or not any loser was
		        	 	// charged.
		        	 	economy.depositPlayer(p.getName(), applewin);
		        	 	p.sendMessage("§bInventoryPets§7§l >> §aYou won §c$" + Main.getInstance().getConfig().getString("AppleWinAmmount"));
		        	 }
		        	 p.closeInventory();
		        	 
		        	 // Restores the waiting markers on both sides and the wait pane in the centre,
		        	 // so a team method must run again before slot 31 is a button.
		        	 race.setItem(26, w8p2);
		        	 race.setItem(35, w8ap2);
		        	 race.setItem(18, w8p1);
		        	 race.setItem(27, w8ap1);
		        	 
		        	 race.setItem(31, w8);
		        	 
		         }
			}
			
			// Mirror of the side-1 branch: counts apples2 in slot 35 and charges the names in
			// team1.
			if (team2.contains(p.getName())) {
				if (!race.containsAtLeast(apples2, 63))
		         {
		           race.addItem(apples2);
		         } else
		         {
		        	 for (String s : team1) {
		        		 if(Bukkit.getPlayer(s) == null) continue;
		        		 Bukkit.getPlayer(s).closeInventory();
		        		 if(economy == null) continue;
		        		 if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= applelose) {
		        			 Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!");
		        		 } else {
		        		 economy.withdrawPlayer(Bukkit.getPlayer(s), applelose);
		        		 Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou lost $" + applelose);
		        		 }
		        	 }
		        	 // Same reset as side 1's win; after it neither list holds the clicker.
		        	 queue.removeAll(queue);
		        	 team1.removeAll(team1);
		        	 team2.removeAll(team2);
		        	 if(economy != null){
		        	 	economy.depositPlayer(p.getName(), applewin);
		        	 	p.sendMessage("§bInventoryPets§7§l >> §aYou won §c$" + applewin);
		        	 }
		        	 p.closeInventory();
		        	 
		        	 race.setItem(26, w8p2);
		        	 race.setItem(35, w8ap2);
		        	 race.setItem(18, w8p1);
		        	 race.setItem(27, w8ap1);
		        	 
		        	 race.setItem(31, w8);
			}
			}
			}
			
			// Quit frees only the clicker's side and leaves the other player in place, with their
			// apples back at one for the next opponent. Slot 31 goes back to waiting because one
			// side is now empty.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§4Quit!")) {
				
				if (team1.contains(p.getName())) {
					race.setItem(18, w8p1);
		        	 race.setItem(27, w8ap1);
		        	 if (!team2.isEmpty()) race.setItem(35, apples2);
		        	 
		        	 race.setItem(31, w8);
		        	 queue.remove(p.getName());
		        	 team1.remove(p.getName());
				}
				if (team2.contains(p.getName())) {
					race.setItem(26, w8p2);
		        	 race.setItem(35, w8ap2);
		        	 if (!team1.isEmpty()) race.setItem(27, apples1);
		        	 race.setItem(31, w8);
		        	 queue.remove(p.getName());
		        	 team2.remove(p.getName());
			}
				
				// Anyone pressing Quit has the menu closed, including a viewer in neither team.
				p.closeInventory();
			}
			}
		
		/**
		 * Writes the air stack into every interior slot of rows 1 to 4, columns 1 to 7. Only slot
		 * 31 is skipped there, so the button or wait pane survives, and the frame, side icons and
		 * counters in columns 0 and 8 are left alone.
		 */
		public void clearAdded() {
	        this.race.setItem(10, air);
	        this.race.setItem(11, air);
	        this.race.setItem(12, air);
	        this.race.setItem(13, air);
	        this.race.setItem(14, air);
	        this.race.setItem(15, air);
	        this.race.setItem(16, air);
	        this.race.setItem(19, air);
	        this.race.setItem(20, air);
	        this.race.setItem(21, air);
	        this.race.setItem(22, air);
	        this.race.setItem(23, air);
	        this.race.setItem(24, air);
	        this.race.setItem(25, air);
	        this.race.setItem(28, air);
	        this.race.setItem(29, air);
	        this.race.setItem(30, air);
	        this.race.setItem(32, air);
	        this.race.setItem(33, air);
	        this.race.setItem(34, air);
	        this.race.setItem(37, air);
	        this.race.setItem(38, air);
	        this.race.setItem(39, air);
	        this.race.setItem(40, air);
	        this.race.setItem(41, air);
	        this.race.setItem(42, air);
	        this.race.setItem(43, air);
		}
}
