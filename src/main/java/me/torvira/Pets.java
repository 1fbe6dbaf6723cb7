/*
 * Builds three 54-slot chest menus once, when the class is constructed: a main menu, a food pet
 * shop and a block pet shop. Each menu is framed by filler panes and holds named buttons. One
 * click listener drives them all. It tells buttons apart only by their exact coloured display
 * name, and switches between menus by opening another inventory. A purchase checks a permission
 * and the Vault economy balance, charges the price read from the plugin config, and records the
 * player's name in shared static lists.
 */
package me.torvira;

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

public class Pets implements Listener{

	/**
	 * Every purchase appends the buyer's name here, whatever the pet. The lists are public static,
	 * so all Pets instances and any other class share one copy. ArrayList keeps duplicates, so a
	 * player who buys twice appears twice.
	 */
	public static ArrayList<String> haspet = new ArrayList<String>();
	/**
	 * Category list filled by the four food purchases; blocks below is filled by the four block
	 * purchases. Each purchase also adds the name to its own per-pet list.
	 */
	public static ArrayList<String> food = new ArrayList<String>();
	public static ArrayList<String> apple = new ArrayList<String>();
	public static ArrayList<String> bread = new ArrayList<String>();
	public static ArrayList<String> cookie = new ArrayList<String>();
	public static ArrayList<String> potato = new ArrayList<String>();
	public static ArrayList<String> blocks = new ArrayList<String>();
	public static ArrayList<String> stone = new ArrayList<String>();
	public static ArrayList<String> stonebrick = new ArrayList<String>();
	public static ArrayList<String> grass = new ArrayList<String>();
	public static ArrayList<String> magma = new ArrayList<String>();
	
	/**
	 * Set in the constructor only when Vault is loaded and an Economy provider is registered;
	 * otherwise it stays null.
	 */
	private Economy economy;
	
	/**
	 * Main menu, opened by show. It has the category buttons at slots 20 and 22, and Coming Soon
	 * panes at 24, 30 and 32.
	 */
	private Inventory inv;
	
	/**
	 * Food shop, opened from the Food Pets button. It shares the border, navigation row and title
	 * with blp and inv.
	 */
	private Inventory fop;
	/**
	 * Block shop, opened from the Block Pets button. Unlike the other two menus this field is
	 * public.
	 */
	public Inventory blp;
	
	/**
	 * Border filler pane named GOLD followed by an empty string. The click handler matches that
	 * bare colour code to cancel clicks on the frame.
	 */
	private ItemStack gl;
	private ItemStack bp;
	private ItemStack fp;
	private ItemStack cm;
	private ItemStack pp;
	private ItemStack page1;
	private ItemStack np;
	private ItemStack close;
	private ItemStack backtopets;
	private ItemStack fopet1apple;
	private ItemStack fopet2bread;
	private ItemStack fopet3cookie;
    private ItemStack fopet4potato;
    private ItemStack blpet1stone;
    private ItemStack blpet2stonebrick;
    private ItemStack blpet3grass;
    private ItemStack blpet4magma;
	
	/**
	 * Item builders run before the menus are filled, because setItem places these shared ItemStack
	 * references into the inventories. The pet builders read prices through
	 * Main.getInstance().getConfig(), so that call must already work when this constructor runs.
	 */
	public Pets(Plugin p){
		
		bp = bp(ChatColor.GOLD + "Block Pets");
		gl = gl(ChatColor.GOLD + "");
		fp = fp(ChatColor.GOLD + "Food Pets");
		cm = cm(ChatColor.RED + "Coming Soon...");
		pp = pp(ChatColor.WHITE + "Previus Page");
		page1 = page(ChatColor.WHITE + "Page 1");
		np = np(ChatColor.WHITE + "Next Page");
		close = close(ChatColor.DARK_RED + "Close");
		backtopets = backtopets(ChatColor.AQUA + "Back");
		fopet1apple = fopet1apple(ChatColor.RED + "Apple");
		fopet2bread = fopet2bread(ChatColor.GOLD + "Bread");
		fopet3cookie = fopet3cookie(ChatColor.GOLD + "Cookie");
		fopet4potato = fopet4potato(ChatColor.GOLD + "Potato");
				

		
        // All three menus get this same padded title. The click handler identifies its menus by
        // title alone, so changing one title without the others would stop clicks in that menu
        // from being handled.
        fop = Bukkit.getServer().createInventory(null, 54, ChatColor.GRAY + "                [" + ChatColor.GOLD + "Pets" + ChatColor.GRAY + "]");
        
        // In a 54-slot chest, slot = row * 9 + column. Slots 0-8 are the top row, 45-53 the bottom
        // row, and pairs such as 9/17 and 18/26 are the left and right edges, which frame rows
        // 1-4.
        fop.setItem(0, bp);
        fop.setItem(1, gl);
        fop.setItem(2, gl);
        fop.setItem(3, gl);
        fop.setItem(4, gl);
        fop.setItem(5, gl);
        fop.setItem(6, gl);
        fop.setItem(7, backtopets);
        fop.setItem(8, close);
        fop.setItem(9, gl);
        fop.setItem(17, gl);
        fop.setItem(18, gl);
        fop.setItem(26, gl);
        fop.setItem(27, gl);
        fop.setItem(35, gl);
        fop.setItem(36, gl);
        fop.setItem(44, gl);
        fop.setItem(45, gl);
        fop.setItem(46, gl);
        fop.setItem(47, gl);
        fop.setItem(48, pp);
        fop.setItem(49, page1);
        fop.setItem(50, np);
        fop.setItem(51, gl);
        fop.setItem(52, gl);
        fop.setItem(53, gl);
        // Pet buttons go in slots 10 to 13, the first four cells inside the frame on row 1 (10 = 1
        // * 9 + 1).
        fop.setItem(10, fopet1apple);
	
        fop.setItem(11, fopet2bread);

        fop.setItem(12, fopet3cookie);

        fop.setItem(13, fopet4potato);
		// The stone pet builders are called after blp is created but before its slots are set.
		// Each builder reads its price once, here, for the lore line.
		blp = Bukkit.getServer().createInventory(null, 54, ChatColor.GRAY + "                [" + ChatColor.GOLD + "Pets" + ChatColor.GRAY + "]");
		blpet1stone = blpet1stone(ChatColor.GRAY + "Stone");
	    blpet2stonebrick = blpet2stonebrick(ChatColor.GRAY + "Stone Brick");
	    blpet3grass = blpet3grass(ChatColor.GREEN + "Grass");
	    blpet4magma = blpet4magma(ChatColor.GOLD + "Magma");
		blp.setItem(0, bp);
		blp.setItem(1, gl);
		blp.setItem(2, gl);
		blp.setItem(3, gl);
		blp.setItem(4, gl);
		blp.setItem(5, gl);
		blp.setItem(6, gl);
		blp.setItem(7, backtopets);
		blp.setItem(8, close);
		blp.setItem(9, gl);
		blp.setItem(17, gl);
		blp.setItem(18, gl);
		blp.setItem(26, gl);
		blp.setItem(27, gl);
		blp.setItem(35, gl);
		blp.setItem(36, gl);
		blp.setItem(44, gl);
		blp.setItem(45, gl);
		blp.setItem(46, gl);
		blp.setItem(47, gl);
		blp.setItem(48, pp);
		blp.setItem(49, page1);
		blp.setItem(50, np);
		blp.setItem(51, gl);
		blp.setItem(52, gl);
		blp.setItem(53, gl);
		blp.setItem(10, blpet1stone);
		blp.setItem(11, blpet2stonebrick);
		blp.setItem(12, blpet3grass);
		blp.setItem(13, blpet4magma);
		
		
		
		
		// Main menu layout. The top row is all filler except Close at slot 8. There is no Back or
		// paging button, so the only way forward is the two category buttons.
		inv = Bukkit.getServer().createInventory(null, 54, ChatColor.GRAY + "                [" + ChatColor.GOLD + "Pets" + ChatColor.GRAY + "]");
		
		inv.setItem(0, gl);
		inv.setItem(1, gl);
		inv.setItem(2, gl);
		inv.setItem(3, gl);
		inv.setItem(4, gl);
		inv.setItem(5, gl);
		inv.setItem(6, gl);
		inv.setItem(7, gl);
		inv.setItem(8, close);
		inv.setItem(9, gl);
		inv.setItem(17, gl);
		inv.setItem(18, gl);
		inv.setItem(26, gl);
		inv.setItem(27, gl);
		inv.setItem(35, gl);
		inv.setItem(36, gl);
		inv.setItem(44, gl);
		inv.setItem(45, gl);
		inv.setItem(46, gl);
		inv.setItem(47, gl);
		inv.setItem(48, gl);
		inv.setItem(49, gl);
		inv.setItem(50, gl);
		inv.setItem(51, gl);
		inv.setItem(52, gl);
		inv.setItem(53, gl);
		// Slot 20 is row 2, column 2 (2 * 9 + 2), and slot 22 is two columns to its right. The cm
		// panes at 24, 30 and 32 complete a staggered pattern.
		inv.setItem(20, bp);
		inv.setItem(22, fp);
		inv.setItem(24, cm);
		inv.setItem(30, cm);
		inv.setItem(32, cm);
		
		// If no plugin named Vault is loaded, getPlugin returns null and instanceof is false, so
		// no economy lookup happens.
		if (Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault) {
			RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
			if (service != null) {
			      this.economy = service.getProvider();
			      }
		}
		// Registration comes last, so clicks are only routed here once every menu and item exists.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	/**
	 * Each small builder makes a one-item stack of a fixed material and sets its display name.
	 * Meta is read, changed and written back with setItemMeta, because changing the returned meta
	 * alone does not alter the stack.
	 */
	private ItemStack bp(String name){
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fp(String name){
		ItemStack i = new ItemStack(Material.COOKED_BEEF, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack gl(String name){
		// The third constructor argument is the damage value that selects the glass pane variant.
		// Close and cm both use 14, so they look alike and are told apart only by their names.
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack cm(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack close(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack pp(String name){
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack page(String name){
		ItemStack i = new ItemStack(Material.BOOK, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack np(String name){
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack backtopets(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Pet buttons add a three-line lore: a buy prompt, the pet label and a price. The price text
	 * is copied from config when the item is built. A later config change does not update the
	 * lore, even though the charge is re-read on each click.
	 */
	private ItemStack blpet1stone(String name){
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Stone" + ChatColor.GRAY + " Pet");
		// getString returns the raw config text. If the key is missing the lore shows the word
		// null after the dollar sign.
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("StonePrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack blpet2stonebrick(String name){
		ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Stone Brick" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("StoneBrickPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack blpet3grass(String name){
		ItemStack i = new ItemStack(Material.GRASS, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Grass" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("GrassPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack blpet4magma(String name){
		ItemStack i = new ItemStack(Material.MAGMA, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Magma" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("MagmaPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet1apple(String name){
		ItemStack i = new ItemStack(Material.APPLE, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Apple" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("ApplePrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet2bread(String name){
		ItemStack i = new ItemStack(Material.BREAD, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "BREAD" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("BreadPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet3cookie(String name){
		ItemStack i = new ItemStack(Material.COOKIE, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Cookie" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("CookiePrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet4potato(String name){
		ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to Buy");
		lore.add(ChatColor.GOLD + "Potato" + ChatColor.GRAY + " Pet");
		lore.add(ChatColor.GREEN + "$" + Main.getInstance().getConfig().getString("PotatoPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Opens the shared main menu instance, so every player views the same Inventory object. Only
	 * its buttons, not its contents, are meant to change through clicks.
	 */
	public void show(Player p){
		p.openInventory(inv);
	}
	@EventHandler
	public void pets(InventoryClickEvent e){
		HumanEntity p = e.getWhoClicked();

	    // All three menus share the same title, so this test passes for clicks in inv, fop and blp
	    // alike. It only filters out unrelated inventories.
	    if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
	        return;
	    }
		if(!e.getWhoClicked().equals(ChatColor.GOLD + "fuckmeeewwwww")){
			e.setCancelled(true);
		}
		// empty slots and items without a display name have nothing to match
		if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
			return;
		}
		// The Block Pets button sits at slot 20 of the main menu and slot 0 of both shops, so
		// clicking it from any menu opens blp. The current view is closed before the new one
		// opens.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Block Pets")){
			if(p.hasPermission("pets.blocksmenu")){
				p.closeInventory();
				p.openInventory(blp);
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to Open the Blocks Menu!");
			}
			e.setCancelled(true);
		}
		// Food Pets exists only in the main menu at slot 22. Without the pets.foodmenu permission
		// the player stays in the main menu and gets a message.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Food Pets")){
			if(p.hasPermission("pets.foodmenu")){
				p.closeInventory();
				p.openInventory(fop);
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to Open the Food Menu!");
			}
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		// Matches the filler panes, whose whole display name is the GOLD code, so frame clicks are
		// cancelled and panes cannot be taken out.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "")){
			e.setCancelled(true);
		}
		// Cancelling first keeps the Close pane in the shared menu, then the view is closed.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.DARK_RED + "Close")){
			e.setCancelled(true);
			p.closeInventory();
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.RED + "Coming Soon...")){
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		// Only one page exists, so Previous Page just reports that. Next Page below answers with a
		// Coming Soon message.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.WHITE + "Previus Page")){
		    p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You are already in the 1st page...");
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.WHITE + "Page 1")){
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.WHITE + "Next Page")){
			p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "Coming Soon...");
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		// Back appears at slot 7 of both shops and reopens the shared main menu. It calls
		// openInventory without closeInventory, unlike the category buttons.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.AQUA + "Back")){
			p.openInventory(inv);
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		// Every purchase branch follows the same order. It reads and parses the price, checks the
		// pet's permission, compares the balance, then sends a message, closes the menu, records
		// the name and withdraws. For example, with StonePrice 250 and a balance of 300, 300 >=
		// 250 passes and 250 is withdrawn. With a balance of 200 only the not-enough-money message
		// is sent.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GRAY + "Stone")){
			// The price is parsed on every click. A missing key gives null and text such as 12.5
			// is not an int, and either makes parseInt throw NumberFormatException. That ends the
			// handler before the permission check.
			int stoneprice = Integer.parseInt(Main.getInstance().getConfig().getString("StonePrice"));
			if(p.hasPermission("pets.blocks.stone")){
				if(economy.getBalance(p.getName()) >= stoneprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Stone");
				p.closeInventory();
				// The name goes into three lists: the per-pet list, haspet and the category list.
				// Earlier entries are never removed here, so a player can end up in several
				// per-pet lists.
				stone.add(p.getName());
				haspet.add(p.getName());
				blocks.add(p.getName());
				// The withdrawal comes after the lists are updated, using the same int price that
				// passed the balance check. Vault takes the amount as a double.
				economy.withdrawPlayer(p.getName(), stoneprice);
				}else{
				    p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		// Stone Brick repeats the stone flow with its own price key, the pets.blocks.stonebrick
		// permission and the stonebrick list. Its display name differs from Stone only by the
		// added word, and contentEquals needs an exact match, so the two never collide.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GRAY + "Stone Brick")){
			int stonebrickprice = Integer.parseInt(Main.getInstance().getConfig().getString("StoneBrickPrice"));
			if(p.hasPermission("pets.blocks.stonebrick")){
				if(economy.getBalance(p.getName()) >= stonebrickprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Stone Brick");
				p.closeInventory();
				stonebrick.add(p.getName());
				haspet.add(p.getName());
				blocks.add(p.getName());
				economy.withdrawPlayer(p.getName(), stonebrickprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName())) {
            return;
        }
		// Grass uses a GREEN name, the GrassPrice key and the pets.blocks.grass permission, and
		// records into grass and blocks.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GREEN + "Grass")){
			int grassprice = Integer.parseInt(Main.getInstance().getConfig().getString("GrassPrice"));
			if(p.hasPermission("pets.blocks.grass")){
				if(economy.getBalance(p.getName()) >= grassprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Grass");
				p.closeInventory();
				grass.add(p.getName());
				haspet.add(p.getName());
				blocks.add(p.getName());
				economy.withdrawPlayer(p.getName(), grassprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		// Magma is the last block pet. Its name is GOLD like Bread, Cookie and Potato, but the
		// text differs, so matching stays unambiguous.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Magma")){
			int magmaprice = Integer.parseInt(Main.getInstance().getConfig().getString("MagmaPrice"));
			if(p.hasPermission("pets.blocks.magma")){
				if(economy.getBalance(p.getName()) >= magmaprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Magma");
				p.closeInventory();
				magma.add(p.getName());
				haspet.add(p.getName());
				blocks.add(p.getName());
				economy.withdrawPlayer(p.getName(), magmaprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		// Food pet branches mirror the block ones, but record into food instead of blocks. Apple
		// is RED, the same colour as the Coming Soon pane, and is told apart only by its text.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.RED + "Apple")){
			int appleprice = Integer.parseInt(Main.getInstance().getConfig().getString("ApplePrice"));
			if(p.hasPermission("pets.food.apple")){
				if(economy.getBalance(p.getName()) >= appleprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Apple");
				p.closeInventory();
				apple.add(p.getName());
				haspet.add(p.getName());
				food.add(p.getName());
				economy.withdrawPlayer(p.getName(), appleprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		// The Bread button is named GOLD Bread, and this exact string is matched here. Its lore
		// label is spelled differently, but lore plays no part in matching.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Bread")){
			int breadprice = Integer.parseInt(Main.getInstance().getConfig().getString("BreadPrice"));
			if(p.hasPermission("pets.food.bread")){
				if(economy.getBalance(p.getName()) >= breadprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Bread");
				p.closeInventory();
				bread.add(p.getName());
				haspet.add(p.getName());
				food.add(p.getName());
				economy.withdrawPlayer(p.getName(), breadprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		// The Cookie purchase reads CookiePrice, needs pets.food.cookie, and records into cookie,
		// haspet and food.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Cookie")){
			int cookieprice = Integer.parseInt(Main.getInstance().getConfig().getString("CookiePrice"));
			if(p.hasPermission("pets.food.cookie")){
				if(economy.getBalance(p.getName()) >= cookieprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Cookie");
				p.closeInventory();
				cookie.add(p.getName());
				haspet.add(p.getName());
				food.add(p.getName());
				economy.withdrawPlayer(p.getName(), cookieprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		// Potato is the final branch. Like every branch it ends by cancelling the click, so the
		// shop item stays in the shared menu whether or not the purchase went through.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD + "Potato")){
			int potatoprice = Integer.parseInt(Main.getInstance().getConfig().getString("PotatoPrice"));
			if(p.hasPermission("pets.food.potato")){
				if(economy.getBalance(p.getName()) >= potatoprice){
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You selected:" + ChatColor.RED + " Potato");
				p.closeInventory();
				potato.add(p.getName());
				haspet.add(p.getName());
				food.add(p.getName());
				economy.withdrawPlayer(p.getName(), potatoprice);
				}else{
					p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
	}
}
