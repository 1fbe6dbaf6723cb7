/*
 * Runs a chest-style pet shop made of three 54-slot menus: a main menu that leads to a block-pet
 * page and a food-pet page, with pets sold through a Vault economy. The constructor builds every
 * item, fills the three inventories and registers the object as a click listener, and show then
 * opens the main menu. Every click in an inventory with the menus' title is cancelled, then
 * dispatched on the clicked item's exact display name to navigation or to a purchase. A purchase
 * checks permission and balance, adds the player's name to the public static lists for that pet
 * and its group, and withdraws the price read from the config.
 */
package me.torvira.invpets;

import java.util.ArrayList;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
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
	 * Public static name lists, shared by every instance and reachable from any class. Each
	 * purchase adds the buyer's name to haspet, to blocks or food by page, and to one per-pet
	 * list; ArrayList.add keeps duplicates, so buying the same pet twice stores the name twice.
	 */
	public static ArrayList<String> haspet = new ArrayList<String>();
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
	public static ArrayList<String> glass = new ArrayList<String>();
	
	/**
	 * Set only in the constructor, when Vault is loaded and an Economy provider is registered;
	 * otherwise it stays null, and every purchase branch calls getBalance on it.
	 */
	private Economy economy;
	
	//******Pets Main******
	private Inventory inv;
	//*****Blocks Inventory*****
	private Inventory blp;
	//*****Food Inventory*****
	private Inventory fop = Bukkit.getServer().createInventory(null, 6 * 9, "                §7[§6Pets§7]");
	
	/**
	 * Field initializers run before the constructor body, so bp, fp, gl, cm and close already
	 * exist when the menus are filled; cm is built again in the constructor.
	 */
	private ItemStack bp = bp("§6Block Pets");
	private ItemStack fp = fp("§6Food Pets");
	private ItemStack pp;
	private ItemStack page1;
	private ItemStack np;
	/**
	 * The name is only a color code, so the pane shows no readable text but still has a display
	 * name; it passes the handler's display-name check and then matches no branch.
	 */
	private ItemStack gl = gl("§6");
	private ItemStack cm = cm("§cComing Soon...");
	/**
	 * Same item as cm except for its name, which is all the handler uses to tell them apart.
	 */
	private ItemStack close = close("§4Close");
	private ItemStack backtopets;
	//*********Food Pets********
	private ItemStack fopet1apple;
	private ItemStack fopet2bread;
	private ItemStack fopet3cookie;
	private ItemStack fopet4potato;
	//*********Blocks Pets*******
	
	private ItemStack blpet1stone;
	private ItemStack blpet2stonebrick;
	private ItemStack blpet3grass;
	private ItemStack blpet4magma;
	private ItemStack blpet5glass;
	
	
	
	/**
	 * Needs the Bukkit server and Main.getInstance().getConfig() ready, because the pet builders
	 * read their prices from the config. Lore prices are read once here, while each purchase
	 * branch reads the price again at click time, so a config change after construction changes
	 * the charge but not the price shown.
	 */
	public Pets(Plugin p) {

		cm = cm("§cComing Soon...");
		pp = pp("§fPrevius Page");
		page1 = page("§fPage 1");
		np = np("§fNext Page");
		backtopets = backtopets("§bBack");
		//*****setting fop
		
		fopet1apple = fopet1apple("§cApple");
		
		fopet2bread = fopet2bread("§6Bread");
		
		fopet3cookie = fopet3cookie("§6Cookie");
		
		fopet4potato = fopet4potato("§6Potato");
		
		// Slots run 0 to 53, nine per row, so slot = row * 9 + column. The border covers row 0 (0
		// to 8), the first and last column of each middle row (9 and 17, 18 and 26, and so on) and
		// row 5 (45 to 53); for example 17 = 1 * 9 + 8. Slot 0 shows the page's own category item,
		// 7 holds Back and 8 holds Close.
		fop.setItem(0, fp);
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
		// The paging controls sit in the middle of the bottom row, at 48, 49 and 50.
		fop.setItem(48, pp);
		fop.setItem(49, page1);
		fop.setItem(50, np);
		fop.setItem(51, gl);
		fop.setItem(52, gl);
		fop.setItem(53, gl);

		// Pets fill the first inner row from slot 10 onward, inside the border.
		fop.setItem(10, fopet1apple);
		
		fop.setItem(11, fopet2bread);
		
		fop.setItem(12, fopet3cookie);
		
		fop.setItem(13, fopet4potato);
		
		//*****setting blp
		
	    blp = Bukkit.getServer().createInventory(null, 6 * 9, "                §7[§6Pets§7]");
	
		blpet1stone = blpet1stone("§7Stone");
		
		blpet2stonebrick = blpet2stonebrick("§7Stone Brick");
		
		blpet3grass = blpet3grass("§aGrass");
		
		blpet4magma = blpet4magma("§6Magma");
		
		blpet5glass = blpet5glass("§fGlass");
		
		// Same border as the food page; slot 0 holds bp, so clicking it here reopens this same
		// page for a player with the blocks-menu permission.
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
		//*****set items
		blp.setItem(10, blpet1stone);
		
		blp.setItem(11, blpet2stonebrick);
		
		blp.setItem(12, blpet3grass);
		
		blp.setItem(13, blpet4magma);
		
		blp.setItem(14, blpet5glass);

		
		
		//******** Set basic items
		inv = Bukkit.getServer().createInventory(null, 6 * 9, "                §7[§6Pets§7]");
		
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
		
		
		
		// Category buttons sit at 20, 22 and 24 in row 2 and at 30 and 32 in row 3; only bp and fp
		// have handler branches, and clicks on the cm panes are just cancelled.
		inv.setItem(20, bp);
		inv.setItem(22, fp);
		inv.setItem(24, cm);
		
		inv.setItem(30, cm);
		
		inv.setItem(32, cm);
		
		// instanceof is false when getPlugin returns null, so a server without Vault leaves
		// economy null instead of failing here.
		if (Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault) {
			RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
			if (service != null) {
				this.economy = service.getProvider();
			}
		}

		// Registration comes after the menus are filled, so every click this object handles sees
		// complete inventories.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
	}
	

	
	
	/**
	 * Each builder makes a one-item stack, sets the display name on its meta and writes the meta
	 * back with setItemMeta.
	 */
	private ItemStack bp(String name) {
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fp(String name) {
		ItemStack i = new ItemStack(Material.COOKED_BEEF, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * gl, cm, close and backtopets all use the same pane material and differ only in the data
	 * value passed as the third argument and in their names.
	 */
	private ItemStack gl(String name) {
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1 ,(short)15);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}	
	private ItemStack cm(String name) {
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1 ,(short)14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack close(String name) {
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1 ,(short)14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * pp and np are the same paper item; the handler tells them apart only by display name.
	 */
	private ItemStack pp(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack page(String name) {
		ItemStack i = new ItemStack(Material.BOOK, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack np(String name) {
		ItemStack i = new ItemStack(Material.PAPER, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack backtopets(String name){
		
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE,1, (short)11);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
		
	}
	
	/**
	 * The lore has three lines: a prompt, the pet label and the StonePrice config text after a
	 * dollar sign. If getString returns null, string concatenation puts the word null in the lore.
	 */
	private ItemStack blpet1stone(String name) {
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Stone §7Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("StonePrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Same three-line lore as the stone pet, with the price text read from StoneBrickPrice.
	 */
	private ItemStack blpet2stonebrick(String name) {
		ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Stone Brick§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("StoneBrickPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack blpet3grass(String name) {
		ItemStack i = new ItemStack(Material.GRASS, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Grass§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("GrassPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack blpet4magma(String name) {
		ItemStack i = new ItemStack(Material.MAGMA, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Magma§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("MagmaPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack blpet5glass(String name) {
		ItemStack i = new ItemStack(Material.GLASS, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Glass§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("GlassPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * Food pets use the same lore layout as block pets, each reading its own price key.
	 */
	private ItemStack fopet1apple(String name) {
		ItemStack i = new ItemStack(Material.APPLE, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Apple§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("ApplePrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet2bread(String name) {
		ItemStack i = new ItemStack(Material.BREAD, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Bread§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("BreadPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet3cookie(String name) {
		ItemStack i = new ItemStack(Material.COOKIE, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Cookie§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("CookiePrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack fopet4potato(String name) {
		ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
		ItemMeta im = i.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to Buy");
		lore.add("§6Potato§7 Pet");
		lore.add("§a$" + Main.getInstance().getConfig().getString("PotatoPrice"));
		im.setLore(lore);
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}

	
	
	/**
	 * Every caller gets the same Inventory object, so all viewers share one menu; because each
	 * click is cancelled, its contents stay as built.
	 */
	public void show(Player p){
		p.openInventory(inv);
	}
	
	/**
	 * Dispatch uses independent ifs rather than else-if. The handled names are all distinct and
	 * contentEquals needs a full match, so at most one branch runs; for example "§7Stone Brick"
	 * never enters the "§7Stone" branch. The literals here must stay identical to the builders'
	 * names, including their spelling.
	 */
	@EventHandler
	public void pets(InventoryClickEvent e){
		HumanEntity p = e.getWhoClicked();
		
		
		// equalsIgnoreCase compares titles only, so any inventory with this title passes, blp and
		// fop included.
		if(!e.getInventory().getName().equalsIgnoreCase(inv.getName())){return;}
		// clicks in the menu are blocked for everyone, on its empty slots too
		e.setCancelled(true);
		// Empty slots reach the cancel above but stop here.
		if(e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)){return;}
		// Raw slots at or past the menu size belong to the clicker's own inventory shown below the
		// menu, and clicks outside the window give a negative raw slot; both are cancelled above
		// but trigger nothing.
		if(e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()){return;}
		// Items without a display name can match no branch, and this check keeps the later
		// getDisplayName calls on meta that has a name.
		if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){return;}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§6Block Pets")){
			if(p.hasPermission("pets.blocksmenu")){
				p.closeInventory();
				// Menus are switched by closing and then opening; the Back branch below opens inv
				// directly, without closing first.
				p.openInventory(blp);
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to Open the Blocks Menu!");
			}
			e.setCancelled(true);
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§6Food Pets")){
			if(p.hasPermission("pets.foodmenu")){
				p.closeInventory();
				p.openInventory(fop);
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to Open the Food Menu!");
			  }
			e.setCancelled(true);
		}
		
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§4Close")){
			e.setCancelled(true);
			p.closeInventory();
		}
		// Only one page exists, so Previous always reports the first page and Next only announces
		// more to come.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§fPrevius Page")){
			p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou are already in the 1st page...");
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§fNext Page")){
			p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cComing Soon...");
			e.setCancelled(true);
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§bBack")){
			// Works from both pet pages, since each has the Back pane at slot 7.
			p.openInventory(inv);
			e.setCancelled(true);
		}
		
		//******************BLOCKS***********************
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§7Stone")){
			// The price is parsed before the permission check, so Integer.parseInt throws
			// NumberFormatException for any clicker when StonePrice is missing or not a whole
			// number, such as 12.5.
			int stoneprice = Integer.parseInt(Main.getInstance().getConfig().getString("StonePrice"));
			if(p.hasPermission("pets.blocks.stone")){
				// getBalance returns a double, which is compared with the int price: a balance of
				// 99.5 against a price of 100 fails, and 100.0 passes. The account is looked up by
				// player name.
				if (economy.getBalance(p.getName()) >= stoneprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Stone");
					p.closeInventory();
					// The name goes into the pet list, haspet and blocks before the money is
					// withdrawn. No branch checks for an earlier pet, so one player can end up in
					// several per-pet lists.
					stone.add(p.getName());
					haspet.add(p.getName());
					blocks.add(p.getName());
					economy.withdrawPlayer(p.getName(), stoneprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§7Stone Brick")){
			// Same steps as Stone, using the StoneBrickPrice key and the pets.blocks.stonebrick
			// permission.
			int stonebrickprice = Integer.parseInt(Main.getInstance().getConfig().getString("StoneBrickPrice"));
			if (p.hasPermission("pets.blocks.stonebrick")){
				if(economy.getBalance(p.getName()) >= stonebrickprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Stone Brick");
					p.closeInventory();
					stonebrick.add(p.getName());
					haspet.add(p.getName());
					blocks.add(p.getName());
					economy.withdrawPlayer(p.getName(), stonebrickprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		
		if(!e.getInventory().getName().equalsIgnoreCase(inv.getName())){return;}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§aGrass")){
			// The grass, magma and glass branches repeat the Stone steps, each with its own price
			// key, permission node and per-pet list.
			int grassprice = Integer.parseInt(Main.getInstance().getConfig().getString("GrassPrice"));
			if(p.hasPermission("pets.blocks.grass")){
				if(economy.getBalance(p.getName()) >= grassprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Grass");
					p.closeInventory();
					grass.add(p.getName());
					haspet.add(p.getName());
					blocks.add(p.getName());
					economy.withdrawPlayer(p.getName(), grassprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§6Magma")){
			int magmaprice = Integer.parseInt(Main.getInstance().getConfig().getString("MagmaPrice"));
			if(p.hasPermission("pets.blocks.magma")){
				if(economy.getBalance(p.getName()) >= magmaprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Magma");
					p.closeInventory();
					magma.add(p.getName());
					haspet.add(p.getName());
					blocks.add(p.getName());
					economy.withdrawPlayer(p.getName(), magmaprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§fGlass")){
			int glassprice = Integer.parseInt(Main.getInstance().getConfig().getString("GlassPrice"));
			if(p.hasPermission("pets.blocks.glass")){
				if(economy.getBalance(p.getName()) >= glassprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Glass");
					p.closeInventory();
					glass.add(p.getName());
					haspet.add(p.getName());
					blocks.add(p.getName());
					economy.withdrawPlayer(p.getName(), glassprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		
		//*******************FOOD**************************
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§cApple")){
			// Food pets follow the block pattern but add the name to food instead of blocks, with
			// permissions under pets.food.
			int appleprice = Integer.parseInt(Main.getInstance().getConfig().getString("ApplePrice"));
			if(p.hasPermission("pets.food.apple")){
				if(economy.getBalance(p.getName()) >= appleprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Apple");
					p.closeInventory();
					apple.add(p.getName());
					haspet.add(p.getName());
					food.add(p.getName());
					economy.withdrawPlayer(p.getName(), appleprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§6Bread")){
			int breadprice = Integer.parseInt(Main.getInstance().getConfig().getString("BreadPrice"));
			if(p.hasPermission("pets.food.bread")){
				if(economy.getBalance(p.getName()) >= breadprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Bread");
					p.closeInventory();
					bread.add(p.getName());
					haspet.add(p.getName());
					food.add(p.getName());
					economy.withdrawPlayer(p.getName(), breadprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§6Cookie")){
			int cookieprice = Integer.parseInt(Main.getInstance().getConfig().getString("CookiePrice"));
			if(p.hasPermission("pets.food.cookie")){
				if(economy.getBalance(p.getName()) >= cookieprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Cookie");
					p.closeInventory();
					cookie.add(p.getName());
					haspet.add(p.getName());
					food.add(p.getName());
					economy.withdrawPlayer(p.getName(), cookieprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§6Potato")){
			// The last branch; its name matches no other handled name, so it runs alone, like
			// every purchase branch.
			int potatoprice = Integer.parseInt(Main.getInstance().getConfig().getString("PotatoPrice"));
			if(p.hasPermission("pets.food.potato")){
				if(economy.getBalance(p.getName()) >= potatoprice){
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §aYou selected:" + "§c Potato");
					p.closeInventory();
					potato.add(p.getName());
					haspet.add(p.getName());
					food.add(p.getName());
					economy.withdrawPlayer(p.getName(), potatoprice);
				}else{
					p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have enough Money to Buy this pet");
				}
			}else{
				p.sendMessage("§bInventoryPets" + "§7"  + "§l >>" + " §cYou don't have permission to select this pet!");
			}
			e.setCancelled(true);
		}
		
	}
}
