/*
 * Runs a clicking race between two teams inside one shared 54-slot chest window. The constructor
 * draws a pane border, puts a wait pane in the status slot and registers the click handler. The
 * team1/team2 methods lay a row of the player's pet item, named after them, on slots 10–16 or
 * 37–43, and swap in a start button when the other team holds exactly one name. Each press of that
 * button adds the presser's item to the window until 447 are counted; that blanks the rows,
 * charges the other team, pays the presser and empties the static lists, while the quit pane takes
 * a player out and redraws the opponent's row.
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

/**
 * Each instance owns its window and item fields but shares the static name lists with every other
 * instance, so team and queue state is global while the drawn rows belong to one object. The
 * constructor must run before show or any team method, since it builds the window they draw into;
 * after that, play goes through the click handler.
 */
public class Race implements Listener {
    /**
     * The one window every viewer of this object sees. The handler finds it again by comparing
     * titles, not by object identity.
     */
    private Inventory race;
    /**
     * These lists hold player names, not Player objects, and they are static, so every Race
     * instance shares them. Code below looks each name up with Bukkit.getPlayer and passes over a
     * name whose player has left the server, so a round still ends or a quit still goes through.
     */
    public static ArrayList<String> queue = new ArrayList<String>();
    /**
     * team1 names play on row slots 10–16 and team2 names on 37–43; each team method reads the
     * other list's size to decide whether to show the start button.
     */
    public static ArrayList<String> team1 = new ArrayList<String>();
    public static ArrayList<String> team2 = new ArrayList<String>();

	/**
	 * Filler pane for the border. Its display name is a non-empty string, so clicks on it get past
	 * the handler's display-name guard but then match neither button and do nothing.
	 */
	private ItemStack gl;
    /**
     * Start button, put in slot 49 only by the team methods. The handler recognises it by the
     * exact name built below, so that literal and the one in the handler must stay equal.
     */
    private ItemStack buttonp1;

    /**
     * Marks slots 17 and 44, the right-hand end of each team row.
     */
    private ItemStack end;
    private ItemStack air;
    /**
     * w8 and quit use the same pane and differ only by name. Slot 49 shows w8 at build time, after
     * a win and after a quit; the handler ignores it because its name matches no button.
     */
    private ItemStack w8; //Wait
    private ItemStack quit; //QUIT
    /**
     * Each pet has one field per team, rebuilt by the matching team method with the player's name.
     * The handler counts and adds items similar to this exact field, so its name is what ties the
     * stacks in the window to that player and keeps the two teams' rows apart.
     */
    private ItemStack stone; //team1
    private ItemStack stone2; //team2
    private ItemStack stonebrick; //team1
    private ItemStack stonebrick2; //team2
    private ItemStack grass; //team1
    private ItemStack grass2; //team2
    private ItemStack magma; //team1
    private ItemStack magma2; //team2
    private ItemStack glass; //team1
    private ItemStack glass2; //team2
    private ItemStack apple; //team1
    private ItemStack apple2; //team2
    private ItemStack bread; //team1
    private ItemStack bread2; //team2
    private ItemStack cookie; //team1
    private ItemStack cookie2; //team2
    private ItemStack potato; //team1
    private ItemStack potato2; //team2
    /**
     * Stays null unless the Vault plugin is present and an Economy provider is registered. Without
     * it a finished round still ends and resets, but no one is charged, paid or told of money.
     */
    private Economy economy;
    
	/**
	 * Builds the window and its fixed panes, looks up the economy, and registers this object for
	 * click events under the given plugin. Slots 10–16, 19–25, 28–34 and 37–43 are left empty
	 * here, for the team rows and for any items that overflow them.
	 */
	public Race(Plugin p){
		// The leading spaces and colour codes are part of the title, which the handler compares,
		// ignoring case, with the name of every clicked window.
		race = Bukkit.getServer().createInventory(null, 54, "                "+ChatColor.GRAY + "[" + ChatColor.GOLD + "Pets" + ChatColor.GRAY+ "]");

		 // The fixed panes are built once and reused by every setItem below; only their display
		 // names matter to the handler.
		 gl = gl("§6");

         
         buttonp1 = buttonp1("§ePress me");

         
         end = end("§dThe End");
         // Amount-zero stack with an empty name, used wherever a slot is blanked. The handler passes
         // over clicks on it, since an empty name is no display name.
         air = air("");
         w8 = w8("§4Please Wait...");
         
         quit = quit("§4Quit!");
         
         // Top row: eight filler panes and the quit pane in the right-hand corner slot 8.
         race.setItem(0, gl);
         race.setItem(1, gl);
         race.setItem(2, gl);
         race.setItem(3, gl);
         race.setItem(4, gl);
         race.setItem(5, gl);
         race.setItem(6, gl);
         race.setItem(7, gl);
         race.setItem(8, quit); //QUIT
         
         // Side columns: filler panes at 9, 18, 27 and 36 on the left and 26 and 35 on the right,
         // with end panes at 17 and 44 closing the two team rows.
         race.setItem(9, gl);
         
         
         race.setItem(17, end);
         race.setItem(18, gl);
         
         
         race.setItem(26, gl);
         race.setItem(27, gl);
         
         
         race.setItem(35, gl);
         race.setItem(36, gl);
         
         
         race.setItem(44, end);
         // Bottom row: filler panes on both sides of the status slot 49, which starts as the wait
         // pane.
         race.setItem(45, gl);
         race.setItem(46, gl);
         race.setItem(47, gl);
         race.setItem(48, gl);
         race.setItem(49, w8); //Waiting
         race.setItem(50, gl);
         race.setItem(51, gl);
         race.setItem(52, gl);
         race.setItem(53, gl);
         
         
    	 // getPlugin returns null when no plugin of that name is loaded, and null fails
    	 // instanceof, so without Vault no economy lookup is tried.
    	 if(Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault){
             // getRegistration returns null when no plugin has registered an Economy provider,
             // hence the check before getProvider.
             RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
             if(service != null) {
                 economy = service.getProvider();
             }
         }
		// Registration comes last, so the handler cannot run before the window and its panes
		// exist.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
	}
	
	/**
	 * Every pane factory has the same shape: the third constructor argument is the damage value
	 * that picks the pane variant, and the display name is what the handler later matches on.
	 */
	private ItemStack gl(String s){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Same shape as gl with another pane variant; used only for the two row ends.
	 */
	private ItemStack end(String s){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)10);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Builds the start button; the name passed in must equal the literal the handler tests.
	 */
	private ItemStack buttonp1(String s){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)4);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Same pane variant as quit; only the name passed in tells the two apart.
	 */
	private ItemStack w8(String s){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * The name passed in must equal the literal the handler tests for a quit.
	 */
	private ItemStack quit(String s){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack air(String s){
		ItemStack i = new ItemStack(Material.STONE, 0);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Pet item factories come in pairs, one per team, with the same material; the two only differ
	 * by the name passed in, which the team methods set to a colour prefix plus the player's name.
	 */
	private ItemStack stone(String s){
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Team2 twin of stone; kept apart so each team's field can carry its own player's name.
	 */
	private ItemStack stone2(String s){
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack stonebrick(String s){
		ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack stonebrick2(String s){
		ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack grass(String s){
		ItemStack i = new ItemStack(Material.GRASS, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack grass2(String s){
		ItemStack i = new ItemStack(Material.GRASS, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack magma(String s){
		ItemStack i = new ItemStack(Material.MAGMA, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack magma2(String s){
		ItemStack i = new ItemStack(Material.MAGMA, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack glass(String s){
		ItemStack i = new ItemStack(Material.GLASS, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack glass2(String s){
		ItemStack i = new ItemStack(Material.GLASS, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack apple(String s){
		ItemStack i = new ItemStack(Material.APPLE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack apple2(String s){
		ItemStack i = new ItemStack(Material.APPLE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack bread(String s){
		ItemStack i = new ItemStack(Material.BREAD, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack bread2(String s){
		ItemStack i = new ItemStack(Material.BREAD, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack cookie(String s){
		ItemStack i = new ItemStack(Material.COOKIE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack cookie2(String s){
		ItemStack i = new ItemStack(Material.COOKIE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * POTATO_ITEM is the held-item form of the potato, so the window shows an item rather than a
	 * crop block.
	 */
	private ItemStack potato(String s){
		ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack potato2(String s){
		ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(s);
		i.setItemMeta(im);
		return i;
	}
	
	
	/**
	 * Opens the shared window. Every player shown it sees the same live contents, so a change made
	 * for one viewer appears for all of them.
	 */
	public void show(Player p){
		p.openInventory(race);
	}
	
	/**
	 * Rebuilds the team1 stone field with this player's name and lays seven single items in row
	 * 10–16, which is also where later presses stack up. The start button appears only if team2
	 * holds exactly one name at this moment; with 0 or 2 names slot 49 keeps what it had. The
	 * lists are read, not written, so whether the button shows depends on which names are already
	 * in them when this runs.
	 */
	public void team1stone(Player player){
		stone = stone("§6" + player.getName());
        race.setItem(10, stone);
        race.setItem(11, stone);
        race.setItem(12, stone);
        race.setItem(13, stone);
        race.setItem(14, stone);
        race.setItem(15, stone);
        race.setItem(16, stone);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	/**
	 * Same as team1stone with the stone-brick item; the rebuilt field is what the handler later
	 * counts for a name in the stone-brick list.
	 */
	public void team1stonebrick(Player player){
		stonebrick = stonebrick("§6" + player.getName());
        race.setItem(10, stonebrick);
        race.setItem(11, stonebrick);
        race.setItem(12, stonebrick);
        race.setItem(13, stonebrick);
        race.setItem(14, stonebrick);
        race.setItem(15, stonebrick);
        race.setItem(16, stonebrick);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team1grass(Player player){
		grass = grass("§6" + player.getName());
        race.setItem(10, grass);
        race.setItem(11, grass);
        race.setItem(12, grass);
        race.setItem(13, grass);
        race.setItem(14, grass);
        race.setItem(15, grass);
        race.setItem(16, grass);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team1magma(Player player){
		magma = magma("§6" + player.getName());
        race.setItem(10, magma);
        race.setItem(11, magma);
        race.setItem(12, magma);
        race.setItem(13, magma);
        race.setItem(14, magma);
        race.setItem(15, magma);
        race.setItem(16, magma);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	/**
	 * Same as team1stone with the glass item.
	 */
	public void team1glass(Player player){
		glass = glass("§6" + player.getName());
        race.setItem(10, glass);
        race.setItem(11, glass);
        race.setItem(12, glass);
        race.setItem(13, glass);
        race.setItem(14, glass);
        race.setItem(15, glass);
        race.setItem(16, glass);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team1apple(Player player){
		apple = apple("§6" + player.getName());
        race.setItem(10, apple);
        race.setItem(11, apple);
        race.setItem(12, apple);
        race.setItem(13, apple);
        race.setItem(14, apple);
        race.setItem(15, apple);
        race.setItem(16, apple);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team1bread(Player player){
		bread = bread("§6" + player.getName());
        race.setItem(10, bread);
        race.setItem(11, bread);
        race.setItem(12, bread);
        race.setItem(13, bread);
        race.setItem(14, bread);
        race.setItem(15, bread);
        race.setItem(16, bread);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team1cookie(Player player){
		cookie = cookie("§6" + player.getName());
        race.setItem(10, cookie);
        race.setItem(11, cookie);
        race.setItem(12, cookie);
        race.setItem(13, cookie);
        race.setItem(14, cookie);
        race.setItem(15, cookie);
        race.setItem(16, cookie);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	/**
	 * Last of the team1 variants. All nine write the same seven slots, so calling two of them for
	 * one row leaves only the later item there, while the earlier field keeps its old name.
	 */
	public void team1potato(Player player){
		potato = potato("§6" + player.getName());
        race.setItem(10, potato);
        race.setItem(11, potato);
        race.setItem(12, potato);
        race.setItem(13, potato);
        race.setItem(14, potato);
        race.setItem(15, potato);
        race.setItem(16, potato);
        if(team2.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	
	/**
	 * Mirror of team1stone for row 37–43. Here the button test looks at team1, so whichever side
	 * is drawn second shows the button, provided the other side then holds exactly one name.
	 */
	public void team2stone(Player player){
		stone2 = stone2("§6" + player.getName());
        race.setItem(37, stone2);
        race.setItem(38, stone2);
        race.setItem(39, stone2);
        race.setItem(40, stone2);
        race.setItem(41, stone2);
        race.setItem(42, stone2);
        race.setItem(43, stone2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	/**
	 * Mirror of team1stonebrick on row 37–43.
	 */
	public void team2stonebrick(Player player){
		stonebrick2 = stonebrick2("§6" + player.getName());
		race.setItem(37, stonebrick2);
        race.setItem(38, stonebrick2);
        race.setItem(39, stonebrick2);
        race.setItem(40, stonebrick2);
        race.setItem(41, stonebrick2);
        race.setItem(42, stonebrick2);
        race.setItem(43, stonebrick2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team2grass(Player player){
		grass2 = grass2("§6" + player.getName());
		race.setItem(37, grass2);
        race.setItem(38, grass2);
        race.setItem(39, grass2);
        race.setItem(40, grass2);
        race.setItem(41, grass2);
        race.setItem(42, grass2);
        race.setItem(43, grass2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team2magma(Player player){
		magma2 = magma2("§6" + player.getName());
		race.setItem(37, magma2);
        race.setItem(38, magma2);
        race.setItem(39, magma2);
        race.setItem(40, magma2);
        race.setItem(41, magma2);
        race.setItem(42, magma2);
        race.setItem(43, magma2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team2glass(Player player){
		glass2 = glass2("§6" + player.getName());
		race.setItem(37, glass2);
        race.setItem(38, glass2);
        race.setItem(39, glass2);
        race.setItem(40, glass2);
        race.setItem(41, glass2);
        race.setItem(42, glass2);
        race.setItem(43, glass2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team2apple(Player player){
		apple2 = apple2("§6" + player.getName());
		race.setItem(37, apple2);
        race.setItem(38, apple2);
        race.setItem(39, apple2);
        race.setItem(40, apple2);
        race.setItem(41, apple2);
        race.setItem(42, apple2);
        race.setItem(43, apple2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team2bread(Player player){
		bread2 = bread2("§6" + player.getName());
		race.setItem(37, bread2);
        race.setItem(38, bread2);
        race.setItem(39, bread2);
        race.setItem(40, bread2);
        race.setItem(41, bread2);
        race.setItem(42, bread2);
        race.setItem(43, bread2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	public void team2cookie(Player player){
		cookie2 = cookie2("§6" + player.getName());
		race.setItem(37, cookie2);
        race.setItem(38, cookie2);
        race.setItem(39, cookie2);
        race.setItem(40, cookie2);
        race.setItem(41, cookie2);
        race.setItem(42, cookie2);
        race.setItem(43, cookie2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	/**
	 * Last of the team2 variants; like the team1 set, each one overwrites the whole row 37–43.
	 */
	public void team2potato(Player player){
		potato2 = potato2("§6" + player.getName());
		race.setItem(37, potato2);
        race.setItem(38, potato2);
        race.setItem(39, potato2);
        race.setItem(40, potato2);
        race.setItem(41, potato2);
        race.setItem(42, potato2);
        race.setItem(43, potato2);
        if(team1.size()==1){
        	 race.setItem(49, buttonp1); 
        }
	}
	
	
	/**
	 * Handles every inventory click on the server but acts only on windows with this title and on
	 * items with a display name. A start-button press either adds the clicker's pet items or, once
	 * 447 are counted, ends the round; the quit pane removes the clicker. Both paths find the
	 * clicker by name in the static lists, so a name in no team does nothing at the button but is
	 * still closed and dequeued at quit.
	 */
	@EventHandler
	public void pets(InventoryClickEvent e){
		HumanEntity p = e.getWhoClicked();
		// Title match, not identity: any window whose name equals this title, ignoring case, is
		// treated as this object's window.
		if(!e.getInventory().getName().equalsIgnoreCase(race.getName()))
        {
            return;
        }
        // Every clicker except one whose name equals this exact literal has the click cancelled
        // here. That one clicker can move items in the window, though a start-button press is
        // still cancelled at the end of its block.
        if(!(p.getName().contentEquals("§6fucaafawgawgh"))){
        // Cancelling stops the item from moving, so players cannot pick up or drop panes or race
        // items in this window, nor put a held item into one of its empty slots.
        e.setCancelled(true);
        }
		// Clicks outside the window, on empty slots and on unnamed items end here, before any
		// display name is read.
		if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName())
        {
            return;
        }
        if(!e.getInventory().getName().equalsIgnoreCase(race.getName()))
        {
            return;
        }
        
        if(!e.getInventory().getName().equalsIgnoreCase(race.getName()))
        {
            return;
        }
    
        
        if(!e.getInventory().getName().equalsIgnoreCase(race.getName()))
        {
            return;
        }

		  
		// The start button is matched by exact name. The two config values are read and parsed on
		// every press, not only when a round ends.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§ePress me")) {
			// Both keys are read as strings and parsed. A missing key or a value that is not a
			// whole number makes parseInt throw NumberFormatException, which ends this handler
			// before any item is added.
			int racelose = Integer.parseInt(Main.getInstance().getConfig().getString("FillLoseAmmount"));
			int racewin = Integer.parseInt(Main.getInstance().getConfig().getString("FillWinAmmount"));
			// A team1 clicker plays with the team1 fields in row 10–16 and charges the team2 names
			// on a win. The pet block that runs is picked by which Pets list holds the name.
			if(team1.contains(p.getName())){
				if(Pets.stone.contains(p.getName())){
					// containsAtLeast sums the amounts of every stack similar to the field across
					// the whole window. The row starts at 7 single items and its seven slots hold
					// up to 7 × 64 = 448, so 447 is one short of a full row. With one item per
					// press, presses 1 to 440 bring the count from 7 to 447, and press 441 lands
					// here and ends the round.
					if(race.containsAtLeast(stone, 447)){
						// Winning: both team rows and slot 49 go back to their waiting look. The
						// middle slots 19–34, where overflow can land, are not touched here;
						// clearAdded blanks them.
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						// With the wait pane back in slot 49 the button is gone until a team
						// method shows it again.
						race.setItem(49, w8);
						// Closes the clicker's window. Losers' windows are closed in the loop
						// below, while any other team1 members keep theirs open.
						p.closeInventory();
						// Every name in the losing team is charged, when there is an economy. A
						// loser who has left the server is passed over.
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							// A balance equal to or below the loss is left untouched: with a loss
							// of 100, a balance of 100 is not charged, while a balance of 150 is
							// charged 100 and left with 50.
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l"+" >> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						// All three shared lists are emptied before the team2 test below runs, so
						// after a team1 win that test fails and no team2 block runs in this click.
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						// Only the clicker is paid, looked up by name, and only when an economy
						// was found; other team1 members get nothing.
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets§7§l >> §aYou won §c$" + racewin);
						}
						
					}
					else{
						// Not yet at 447: one item goes in, plus 1 more for fillboost2, 2 for
						// fillboost3, 3 for fillboost4 and 4 for fillboost5, summed when the name
						// is in several lists. addItem tops up the partial row stacks first. Under
						// fillboost5 alone a press adds 5, so the round ends on the 89th press (7
						// + 5 × 88 = 447). With 6 per press the count goes from 445 to 451, and
						// the 3 that do not fit in the row spill into an empty slot.
						race.addItem(stone);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stone);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stone);
							race.addItem(stone);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stone);
							race.addItem(stone);
							race.addItem(stone);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stone);
							race.addItem(stone);
							race.addItem(stone);
							race.addItem(stone);
						}
					}
				}
				// Each pet block is a separate if, so a name in several Pets lists runs several
				// blocks in one press, each checking and adding its own item.
				if(Pets.stonebrick.contains(p.getName())){
					if(race.containsAtLeast(stonebrick, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l"+" >> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets§7§l >> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(stonebrick);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stonebrick);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stonebrick);
							race.addItem(stonebrick);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stonebrick);
							race.addItem(stonebrick);
							race.addItem(stonebrick);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stonebrick);
							race.addItem(stonebrick);
							race.addItem(stonebrick);
							race.addItem(stonebrick);
						}
					}
				}
				// Same steps as the stone block, counting and adding the grass field instead.
				if(Pets.grass.contains(p.getName())){
					if(race.containsAtLeast(grass, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l"+" >> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets§7§l >> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(grass);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(grass);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(grass);
							race.addItem(grass);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(grass);
							race.addItem(grass);
							race.addItem(grass);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(grass);
							race.addItem(grass);
							race.addItem(grass);
							race.addItem(grass);
						}
					}
				}
				if(Pets.magma.contains(p.getName())){
					if(race.containsAtLeast(magma, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(magma);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(magma);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(magma);
							race.addItem(magma);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(magma);
							race.addItem(magma);
							race.addItem(magma);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(magma);
							race.addItem(magma);
							race.addItem(magma);
							race.addItem(magma);
						}
					}
				}
				if(Pets.glass.contains(p.getName())){
					if(race.containsAtLeast(glass, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(glass);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(glass);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(glass);
							race.addItem(glass);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(glass);
							race.addItem(glass);
							race.addItem(glass);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(glass);
							race.addItem(glass);
							race.addItem(glass);
							race.addItem(glass);
						}
					}
				}
				if(Pets.apple.contains(p.getName())){
					if(race.containsAtLeast(apple, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
					
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(apple);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(apple);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(apple);
							race.addItem(apple);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(apple);
							race.addItem(apple);
							race.addItem(apple);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(apple);
							race.addItem(apple);
							race.addItem(apple);
							race.addItem(apple);
						}
					}
				}
				if(Pets.bread.contains(p.getName())){
					if(race.containsAtLeast(bread, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(bread);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(bread);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(bread);
							race.addItem(bread);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(bread);
							race.addItem(bread);
							race.addItem(bread);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(bread);
							race.addItem(bread);
							race.addItem(bread);
							race.addItem(bread);
						}
					}
				}
				if(Pets.cookie.contains(p.getName())){
					if(race.containsAtLeast(cookie, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(cookie);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(cookie);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(cookie);
							race.addItem(cookie);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(cookie);
							race.addItem(cookie);
							race.addItem(cookie);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(cookie);
							race.addItem(cookie);
							race.addItem(cookie);
							race.addItem(cookie);
						}
					}
				}
				if(Pets.potato.contains(p.getName())){
					if(race.containsAtLeast(potato, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(potato);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(potato);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(potato);
							race.addItem(potato);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(potato);
							race.addItem(potato);
							race.addItem(potato);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(potato);
							race.addItem(potato);
							race.addItem(potato);
							race.addItem(potato);
						}
					}
				}
			}
			// Mirror of the team1 branch: it counts and adds the team2 fields in row 37–43 and
			// charges every team1 name on a win. It is a separate if, not an else, so it runs
			// after the team1 branch, and by then a team1 win has already emptied team2.
			if(team2.contains(p.getName())){
				if(Pets.stone.contains(p.getName())){
					// Counted against stone2. The two teams' items carry different players' names,
					// so they are not similar and the two rows' counts stay apart.
					if(race.containsAtLeast(stone2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						// Here the losers are the team1 names, skipped when offline as in the
						// team1 branch.
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(stone2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stone2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stone2);
							race.addItem(stone2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stone2);
							race.addItem(stone2);
							race.addItem(stone2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stone2);
							race.addItem(stone2);
							race.addItem(stone2);
							race.addItem(stone2);
						}
					}
				}
				if(Pets.stonebrick.contains(p.getName())){
					if(race.containsAtLeast(stonebrick2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(stonebrick2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stonebrick2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
						}
					}
				}
				if(Pets.grass.contains(p.getName())){
					if(race.containsAtLeast(grass2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(grass2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(grass2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(grass2);
							race.addItem(grass2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(grass2);
							race.addItem(grass2);
							race.addItem(grass2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(grass2);
							race.addItem(grass2);
							race.addItem(grass2);
							race.addItem(grass2);
						}
					}
				}
				if(Pets.magma.contains(p.getName())){
					if(race.containsAtLeast(magma2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(magma2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(magma2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(magma2);
							race.addItem(magma2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(magma2);
							race.addItem(magma2);
							race.addItem(magma2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(magma2);
							race.addItem(magma2);
							race.addItem(magma2);
							race.addItem(magma2);
						}
					}
				}
				if(Pets.glass.contains(p.getName())){
					if(race.containsAtLeast(glass2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(glass2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(glass2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(glass2);
							race.addItem(glass2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(glass2);
							race.addItem(glass2);
							race.addItem(glass2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(glass2);
							race.addItem(glass2);
							race.addItem(glass2);
							race.addItem(glass2);
						}
					}
				}
				if(Pets.apple.contains(p.getName())){
					if(race.containsAtLeast(apple2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(apple2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(apple2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(apple2);
							race.addItem(apple2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(apple2);
							race.addItem(apple2);
							race.addItem(apple2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(apple2);
							race.addItem(apple2);
							race.addItem(apple2);
							race.addItem(apple2);
						}
					}
				}
				if(Pets.bread.contains(p.getName())){
					if(race.containsAtLeast(bread2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(bread2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(bread2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(bread2);
							race.addItem(bread2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(bread2);
							race.addItem(bread2);
							race.addItem(bread2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(bread2);
							race.addItem(bread2);
							race.addItem(bread2);
							race.addItem(bread2);
						}
					}
				}
				if(Pets.cookie.contains(p.getName())){
					if(race.containsAtLeast(cookie2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(cookie2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(cookie2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(cookie2);
							race.addItem(cookie2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(cookie2);
							race.addItem(cookie2);
							race.addItem(cookie2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(cookie2);
							race.addItem(cookie2);
							race.addItem(cookie2);
							race.addItem(cookie2);
						}
					}
				}
				if(Pets.potato.contains(p.getName())){
					if(race.containsAtLeast(potato2, 447)){
						race.setItem(10, air);
						race.setItem(11, air);
						race.setItem(12, air);
						race.setItem(13, air);
						race.setItem(14, air);
						race.setItem(15, air);
						race.setItem(16, air);
						race.setItem(37, air);
						race.setItem(38, air);
						race.setItem(39, air);
						race.setItem(40, air);
						race.setItem(41, air);
						race.setItem(42, air);
						race.setItem(43, air);
						race.setItem(49, w8);
						
						p.closeInventory();
						for(String s:team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if(economy.getBalance(Bukkit.getServer().getPlayer(s))<=racelose){
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets§7§l >> §cYou Didn't lost any money because your balance is too low!"); 
							}
							else {
								Bukkit.getPlayer(s).sendMessage("§bInventoryPets §7§l>> §cYou lost $"+racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage("§bInventoryPets §7§l>> §aYou won §c$" + racewin);
						}
					}
					else{
						race.addItem(potato2);
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(potato2);
						}
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(potato2);
							race.addItem(potato2);
						}
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(potato2);
							race.addItem(potato2);
							race.addItem(potato2);
						}
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(potato2);
							race.addItem(potato2);
							race.addItem(potato2);
							race.addItem(potato2);
						}
					}
				}
			}
			// Cancelled again, so a press stays cancelled even for the one clicker the earlier
			// name test let through.
			e.setCancelled(true);
			
		}
		
		

			
        // The quit pane works for any clicker, whether in a team or not. A team member is taken
        // out of their list and their row is blanked, and the start button goes back to the wait
        // pane.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals("§4Quit!")) {
        	
			if(team1.contains(p.getName())){
				
				team1.remove(p.getName());
				race.setItem(10, air);
				race.setItem(11, air);
				race.setItem(12, air);
				race.setItem(13, air);
				race.setItem(14, air);
				race.setItem(15, air);
				race.setItem(16, air);
				// The opponent's row is redrawn from the team2 fields. This puts seven single
				// items in place of any stacks that had grown there, so the opponent's count drops
				// back to 7 as well.
				for(String s:team2){
					if(Bukkit.getPlayer(s) == null) continue;
					// Each name is first looked up as an online player; the Pets checks then use
					// that player's name.
					if(Pets.stone.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, stone2);
						race.setItem(38, stone2);
						race.setItem(39, stone2);
						race.setItem(40, stone2);
						race.setItem(41, stone2);
						race.setItem(42, stone2);
						race.setItem(43, stone2);
					}
					if(Pets.stonebrick.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, stonebrick2);
						race.setItem(38, stonebrick2);
						race.setItem(39, stonebrick2);
						race.setItem(40, stonebrick2);
						race.setItem(41, stonebrick2);
						race.setItem(42, stonebrick2);
						race.setItem(43, stonebrick2);
					}
					if(Pets.grass.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, grass2);
						race.setItem(38, grass2);
						race.setItem(39, grass2);
						race.setItem(40, grass2);
						race.setItem(41, grass2);
						race.setItem(42, grass2);
						race.setItem(43, grass2);
					}
					if(Pets.magma.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, magma2);
						race.setItem(38, magma2);
						race.setItem(39, magma2);
						race.setItem(40, magma2);
						race.setItem(41, magma2);
						race.setItem(42, magma2);
						race.setItem(43, magma2);
					}
					if(Pets.glass.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, glass2);
						race.setItem(38, glass2);
						race.setItem(39, glass2);
						race.setItem(40, glass2);
						race.setItem(41, glass2);
						race.setItem(42, glass2);
						race.setItem(43, glass2);
					}
					if(Pets.apple.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, apple2);
						race.setItem(38, apple2);
						race.setItem(39, apple2);
						race.setItem(40, apple2);
						race.setItem(41, apple2);
						race.setItem(42, apple2);
						race.setItem(43, apple2);
					}
					if(Pets.bread.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, bread2);
						race.setItem(38, bread2);
						race.setItem(39, bread2);
						race.setItem(40, bread2);
						race.setItem(41, bread2);
						race.setItem(42, bread2);
						race.setItem(43, bread2);
					}
					if(Pets.cookie.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, cookie2);
						race.setItem(38, cookie2);
						race.setItem(39, cookie2);
						race.setItem(40, cookie2);
						race.setItem(41, cookie2);
						race.setItem(42, cookie2);
						race.setItem(43, cookie2);
					}
					// The checks run in this order with no else, so for a name in several Pets
					// lists the last match, potato, is what the row shows.
					if(Pets.potato.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(37, potato2);
						race.setItem(38, potato2);
						race.setItem(39, potato2);
						race.setItem(40, potato2);
						race.setItem(41, potato2);
						race.setItem(42, potato2);
						race.setItem(43, potato2);
					}
				}
				// The start button is replaced by the wait pane until a team method shows it
				// again.
				race.setItem(49, w8);
			}
			// Mirror for a team2 quitter: row 37–43 is blanked and row 10–16 is redrawn from the
			// team1 fields, resetting that row's count to 7.
			if(team2.contains(p.getName())){
				
				team2.remove(p.getName());
				race.setItem(37, air);
				race.setItem(38, air);
				race.setItem(39, air);
				race.setItem(40, air);
				race.setItem(41, air);
				race.setItem(42, air);
				race.setItem(43, air);
				for(String s:team1){
					if(Bukkit.getPlayer(s) == null) continue;
					if(Pets.stone.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, stone);
						race.setItem(11, stone);
						race.setItem(12, stone);
						race.setItem(13, stone);
						race.setItem(14, stone);
						race.setItem(15, stone);
						race.setItem(16, stone);
					}
					if(Pets.stonebrick.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, stonebrick);
						race.setItem(11, stonebrick);
						race.setItem(12, stonebrick);
						race.setItem(13, stonebrick);
						race.setItem(14, stonebrick);
						race.setItem(15, stonebrick);
						race.setItem(16, stonebrick);
					}
					if(Pets.grass.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, grass);
						race.setItem(11, grass);
						race.setItem(12, grass);
						race.setItem(13, grass);
						race.setItem(14, grass);
						race.setItem(15, grass);
						race.setItem(16, grass);
					}
					if(Pets.magma.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, magma);
						race.setItem(11, magma);
						race.setItem(12, magma);
						race.setItem(13, magma);
						race.setItem(14, magma);
						race.setItem(15, magma);
						race.setItem(16, magma);
					}
					if(Pets.glass.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, glass);
						race.setItem(11, glass);
						race.setItem(12, glass);
						race.setItem(13, glass);
						race.setItem(14, glass);
						race.setItem(15, glass);
						race.setItem(16, glass);
					}
					if(Pets.apple.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, apple);
						race.setItem(11, apple);
						race.setItem(12, apple);
						race.setItem(13, apple);
						race.setItem(14, apple);
						race.setItem(15, apple);
						race.setItem(16, apple);
					}
					if(Pets.bread.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, bread);
						race.setItem(11, bread);
						race.setItem(12, bread);
						race.setItem(13, bread);
						race.setItem(14, bread);
						race.setItem(15, bread);
						race.setItem(16, bread);
					}
					if(Pets.cookie.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, cookie);
						race.setItem(11, cookie);
						race.setItem(12, cookie);
						race.setItem(13, cookie);
						race.setItem(14, cookie);
						race.setItem(15, cookie);
						race.setItem(16, cookie);
					}
					if(Pets.potato.contains(Bukkit.getPlayer(s).getName())){
						race.setItem(10, potato);
						race.setItem(11, potato);
						race.setItem(12, potato);
						race.setItem(13, potato);
						race.setItem(14, potato);
						race.setItem(15, potato);
						race.setItem(16, potato);
					}
				}				
				race.setItem(49, w8);
			}
			
			// Runs for every clicker of the quit pane: the window closes and the name leaves the
			// queue even when it was in neither team.
			p.closeInventory();
			queue.remove(p.getName());
			e.setCancelled(true);
        }
	}
	
	/**
	 * Blanks the two middle rows, 19–25 and 28–34. These are the slots the constructor leaves
	 * empty and where addItem puts items that no longer fit in a team row. Neither the win path
	 * nor quit touches them, so they keep such leftovers until this is called.
	 */
	public void clearAdded(){
		race.setItem(19, air);
		race.setItem(20, air);
		race.setItem(21, air);
		race.setItem(22, air);
		race.setItem(23, air);
		race.setItem(24, air);
		race.setItem(25, air);
		race.setItem(28, air);
		race.setItem(29, air);
		race.setItem(30, air);
		race.setItem(31, air);
		race.setItem(32, air);
		race.setItem(33, air);
		race.setItem(34, air);
	}

}
