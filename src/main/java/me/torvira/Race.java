/*
 * Runs a two-player fill race in one shared 54-slot chest view, where team1's track is slots 10–16
 * and team2's is 37–43. The team1… and team2… methods draw a player's track with seven items named
 * after them. Once the other team holds one name, they swap the wait pane at slot 49 for the Press
 * me button. Each button press adds items of the presser's pet type to their own track, or wins
 * once that track holds at least 447. A win clears both tracks, closes views, charges online
 * losers, empties queue, team1 and team2 and, with an economy, pays the winner; Quit removes one
 * player.
 */
package me.torvira;

import java.util.ArrayList;

import me.torvira.invpets.PE;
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
 * One instance owns the shared view and registers itself as the click listener for it in the
 * constructor, so the team… methods, show and pets all act on the same inventory. The three name
 * lists are public and static, so they are shared by every instance and can be changed from
 * outside this class between clicks.
 */
public class Race implements Listener{
	/**
	 * The single race view. Slots run 0–53 in rows of nine. Row 0, row 5's outer slots and the
	 * side columns are border. Slots 10–16 are team1's track and 37–43 are team2's, 17 and 44 mark
	 * the track ends, and 49 holds either the wait pane or the Press me button.
	 */
	private Inventory race;
	/**
	 * Border pane set in the constructor. Its display name is only a color code, so it passes the
	 * display-name check in pets and then matches no action there.
	 */
	private ItemStack filler;
	/**
	 * The only item whose click runs the fill or win logic. The handler finds it by display name,
	 * not by slot, and only the team… methods place it at 49.
	 */
	private ItemStack buttonp1;
	/**
	 * Names of queued players. The click handler empties it on a win and removes one name on Quit;
	 * names are added to it outside this class.
	 */
	public static ArrayList<String> queue = new ArrayList<>();
	/**
	 * Names of team1 players. The team2… methods test its size to decide on the button, and pets
	 * uses membership to pick which track a press fills and which team is charged on a team2 win.
	 */
	public static ArrayList<String> team1 = new ArrayList<>();
	/**
	 * Names of team2 players, the mirror of team1. The team1… methods read its size for the
	 * button, and pets reads membership for fills and for charges on a team1 win.
	 */
	public static ArrayList<String> team2 = new ArrayList<>();
	/**
	 * Marker placed at slots 17 and 44, the slot just past the right end of each track row.
	 */
	private ItemStack end;
	/**
	 * Vault economy provider looked up in the constructor. Every balance, withdraw and deposit
	 * call in pets sits behind a null check on this field.
	 */
	private Economy economy;
	/**
	 * Builds a one-item stained glass pane with data value 15 and the given display name. The
	 * other pane builders below differ from it only in data value.
	 */
	private ItemStack createFiller(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Pane with data value 10, used for the two track-end markers.
	 */
	private ItemStack end(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)10);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Pane with data value 4, used for the Press me button.
	 */
	private ItemStack buttonp1(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)4);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Pane with data value 14. The quit builder below makes the same pane, so the wait item and
	 * the Quit item can be told apart only by display name, and that is exactly what the click
	 * handler compares.
	 */
	private ItemStack createWaitItem(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack quit(String name){
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Builds a stone stack of amount 0 with a display name. A win or a quit writes it over track
	 * slots to clear a track.
	 */
	private ItemStack air(String name){
		ItemStack i = new ItemStack(Material.STONE, 0);      // BLANK
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * stone and stone2 build the same item. The two teams' items differ only by the player name
	 * passed in, and that name is part of the meta that containsAtLeast and addItem compare. So
	 * each player's count includes only their own items, even when both race with the same pet
	 * type.
	 */
	private ItemStack stone(String name){
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack stone2(String name){
		ItemStack i = new ItemStack(Material.STONE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Team1 item for players listed in Pets.stonebrick; stonebrick2 below is its team2 twin.
	 */
	private ItemStack stonebrick(String name){
		ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack stonebrick2(String name){
		ItemStack i = new ItemStack(Material.SMOOTH_BRICK, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * The grass, magma, apple, bread, cookie and potato builders follow the same one-per-team
	 * pattern. Each of these materials, like stone and smooth brick, stacks to 64, which gives a
	 * seven-slot track the 448-item capacity that the 447 threshold in pets is set against.
	 */
	private ItemStack grass(String name){
		ItemStack i = new ItemStack(Material.GRASS, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack grass2(String name){
		ItemStack i = new ItemStack(Material.GRASS, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack magma(String name){
		ItemStack i = new ItemStack(Material.MAGMA, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack magma2(String name){
		ItemStack i = new ItemStack(Material.MAGMA, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack apple(String name){
		ItemStack i = new ItemStack(Material.APPLE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack apple2(String name){
		ItemStack i = new ItemStack(Material.APPLE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack bread(String name){
		ItemStack i = new ItemStack(Material.BREAD, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack bread2(String name){
		ItemStack i = new ItemStack(Material.BREAD, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack cookie(String name){
		ItemStack i = new ItemStack(Material.COOKIE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack cookie2(String name){
		ItemStack i = new ItemStack(Material.COOKIE, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	private ItemStack potato(String name){
		ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	private ItemStack potato2(String name){
		ItemStack i = new ItemStack(Material.POTATO_ITEM, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Track items from the last call of the matching team… method: stone, stonebrick and the rest
	 * for team1, the …2 fields for team2. They stay null until that method runs. pets counts, adds
	 * and redraws exactly these objects, so a track grows only if it was drawn by this instance.
	 */
	private ItemStack stone;
	private ItemStack stone2;
	private ItemStack stonebrick2;
	private ItemStack stonebrick;
	private ItemStack grass2;
	private ItemStack grass;
	private ItemStack magma2;
	private ItemStack magma;
	private ItemStack apple2;
	private ItemStack apple;
	private ItemStack bread2;
	private ItemStack bread;
	private ItemStack cookie2;
	private ItemStack cookie;
	private ItemStack potato2;
	private ItemStack potato;
	/**
	 * air, waitItem and quit are built once in the constructor and reused. pets writes air and
	 * waitItem back into the view after every win and every quit.
	 */
	private ItemStack air;
	private ItemStack waitItem;
	private ItemStack quit;
	/**
	 * Builds the fixed layout once. Slots not set here (10–16, 19–25, 28–34 and 37–43) start
	 * empty. The track slots are filled later by the team… methods, and the middle rows are the
	 * first empty slots addItem would use once a track's matching stacks are full.
	 */
	public Race(Plugin plugin){
		// The click handler compares this title, ignoring case, with each clicked inventory's
		// name, so any inventory opened with the same title is treated as this race.
		race = Bukkit.getServer().createInventory(null, 54, ChatColor.GRAY+"                ["+ChatColor.GOLD+"Pets"+ChatColor.GRAY+"]");
		filler = createFiller(ChatColor.GOLD + "");
		air = air(ChatColor.LIGHT_PURPLE+"");
		quit = quit(ChatColor.DARK_RED+"Quit!");
		buttonp1 = buttonp1(ChatColor.YELLOW+"Press me");
		end = end(ChatColor.LIGHT_PURPLE+"The End");
		waitItem = createWaitItem(ChatColor.DARK_RED+"Please Wait...");
		// Top row: border in 0–7, and Quit in the top-right corner at slot 8.
		race.setItem(0, filler);
		race.setItem(1, filler);
		race.setItem(2, filler);
		race.setItem(3, filler);
		race.setItem(4, filler);
		race.setItem(5, filler);
		race.setItem(6, filler);
		race.setItem(7, filler);
		race.setItem(8, quit);
		// Left column 9, 18, 27 and 36 and right column 26 and 35 are border; 17 and 44 close the
		// two track rows.
		race.setItem(9, filler);
		race.setItem(17, end);
		race.setItem(18, filler);
		race.setItem(26, filler);
		race.setItem(27, filler);
		race.setItem(35, filler);
		race.setItem(36, filler);
		race.setItem(44, end);
		// Bottom row: border everywhere except 49, which starts as the wait pane and becomes the
		// button once both teams have a player.
		race.setItem(45, filler);
		race.setItem(46, filler);
		race.setItem(47, filler);
		race.setItem(48, filler);
		race.setItem(49, waitItem);
		race.setItem(50, filler);
		race.setItem(51, filler);
		race.setItem(52, filler);
		race.setItem(53, filler);
		// economy stays null unless Vault is loaded and an Economy provider is registered. Without
		// it the win path still settles the race, but moves and announces no money.
		if (Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault) {
		    RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
		    if (service != null) {
		        economy = service.getProvider();
		    }
		}
		// Until this runs, clicks in the view reach no handler. The plugin passed in owns the
		// registration.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	/**
	 * Every caller opens the same inventory object, so both racers watch both tracks, and a press
	 * by either one updates both screens.
	 */
	public void show(Player p){
		p.openInventory(race);
	}
	/**
	 * Draws team1's track with seven single items named after the player, giving a starting count
	 * of 7 against the 447 threshold in pets. The button appears only if team2 holds exactly one
	 * name at this moment. With team2 empty the wait pane stays, and the later team2… call is the
	 * one that shows the button.
	 */
	public void team1stone(Player player) {
		stone = stone(ChatColor.GOLD+player.getName());
		race.setItem(10, stone);
		race.setItem(11, stone);
		race.setItem(12, stone);
		race.setItem(13, stone);
		race.setItem(14, stone);
		race.setItem(15, stone);
		race.setItem(16, stone);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Same drawing for a Pets.stonebrick player. The stonebrick field written here is what a team1
	 * press counts and adds, and it is what Quit redraws when the team2 player leaves.
	 */
	public void team1stonebrick(Player player) {
		stonebrick = stonebrick(ChatColor.GOLD+player.getName());
		race.setItem(10, stonebrick);
		race.setItem(11, stonebrick);
		race.setItem(12, stonebrick);
		race.setItem(13, stonebrick);
		race.setItem(14, stonebrick);
		race.setItem(15, stonebrick);
		race.setItem(16, stonebrick);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Calling this again replaces the grass field and rewrites slots 10–16 with seven fresh single
	 * items. Items that spilled past the track into other slots are not touched.
	 */
	public void team1grass(Player player) {
		grass = grass(ChatColor.GOLD+player.getName());
		race.setItem(10, grass);
		race.setItem(11, grass);
		race.setItem(12, grass);
		race.setItem(13, grass);
		race.setItem(14, grass);
		race.setItem(15, grass);
		race.setItem(16, grass);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * The button test uses == 1, so a second team2 name stops this call from placing the button.
	 * It does not remove a button already shown.
	 */
	public void team1magma(Player player) {
		magma = magma(ChatColor.GOLD+player.getName());
		race.setItem(10, magma);
		race.setItem(11, magma);
		race.setItem(12, magma);
		race.setItem(13, magma);
		race.setItem(14, magma);
		race.setItem(15, magma);
		race.setItem(16, magma);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Nothing here adds the player to team1. The size test sees whatever the caller has put in the
	 * lists before calling.
	 */
	public void team1apple(Player player) {
		apple = apple(ChatColor.GOLD+player.getName());
		race.setItem(10, apple);
		race.setItem(11, apple);
		race.setItem(12, apple);
		race.setItem(13, apple);
		race.setItem(14, apple);
		race.setItem(15, apple);
		race.setItem(16, apple);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * These methods only ever set slot 49 to the button, never back to the wait pane. pets
	 * restores the wait pane on a win or a quit.
	 */
	public void team1bread(Player player) {
		bread = bread(ChatColor.GOLD+player.getName());
		race.setItem(10, bread);
		race.setItem(11, bread);
		race.setItem(12, bread);
		race.setItem(13, bread);
		race.setItem(14, bread);
		race.setItem(15, bread);
		race.setItem(16, bread);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * The display name is the player's name in gold. The click handler tells team1's cookie stacks
	 * from team2's by that name, not by slot.
	 */
	public void team1cookie(Player player) {
		cookie = cookie(ChatColor.GOLD+player.getName());
		race.setItem(10, cookie);
		race.setItem(11, cookie);
		race.setItem(12, cookie);
		race.setItem(13, cookie);
		race.setItem(14, cookie);
		race.setItem(15, cookie);
		race.setItem(16, cookie);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Team1 potato track. Like the other team1 methods, it writes slots 10–16 even when a team1
	 * track is already drawn there.
	 */
	public void team1potato(Player player) {
		potato = potato(ChatColor.GOLD+player.getName());
		race.setItem(10, potato);
		race.setItem(11, potato);
		race.setItem(12, potato);
		race.setItem(13, potato);
		race.setItem(14, potato);
		race.setItem(15, potato);
		race.setItem(16, potato);
		if(team2.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Mirror of team1stone on slots 37–43 with the stone2 field. Here the button appears when
	 * team1 holds exactly one name, so whichever side is drawn second reveals it.
	 */
	public void team2stone(Player player) {
		stone2 = stone2(ChatColor.GOLD+player.getName());
		race.setItem(37, stone2);
		race.setItem(38, stone2);
		race.setItem(39, stone2);
		race.setItem(40, stone2);
		race.setItem(41, stone2);
		race.setItem(42, stone2);
		race.setItem(43, stone2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * The stonebrick2 field written here is what a team2 press counts and adds, and what Quit
	 * redraws when the team1 player leaves.
	 */
	public void team2stonebrick(Player player) {
		stonebrick2 = stonebrick2(ChatColor.GOLD+player.getName());
		race.setItem(37, stonebrick2);
		race.setItem(38, stonebrick2);
		race.setItem(39, stonebrick2);
		race.setItem(40, stonebrick2);
		race.setItem(41, stonebrick2);
		race.setItem(42, stonebrick2);
		race.setItem(43, stonebrick2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Rewrites slots 37–43 with seven fresh single grass items named for this player, giving team2
	 * the same starting count of 7 as team1.
	 */
	public void team2grass(Player player) {
		grass2 = grass2(ChatColor.GOLD+player.getName());
		race.setItem(37, grass2);
		race.setItem(38, grass2);
		race.setItem(39, grass2);
		race.setItem(40, grass2);
		race.setItem(41, grass2);
		race.setItem(42, grass2);
		race.setItem(43, grass2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * As on team1, a second team1 name means this call leaves slot 49 as it is.
	 */
	public void team2magma(Player player) {
		magma2 = magma2(ChatColor.GOLD+player.getName());
		race.setItem(37, magma2);
		race.setItem(38, magma2);
		race.setItem(39, magma2);
		race.setItem(40, magma2);
		race.setItem(41, magma2);
		race.setItem(42, magma2);
		race.setItem(43, magma2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Like the other team2 methods, it does not add the player to team2; the caller manages the
	 * lists.
	 */
	public void team2apple(Player player) {
		apple2 = apple2(ChatColor.GOLD+player.getName());
		race.setItem(37, apple2);
		race.setItem(38, apple2);
		race.setItem(39, apple2);
		race.setItem(40, apple2);
		race.setItem(41, apple2);
		race.setItem(42, apple2);
		race.setItem(43, apple2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	public void team2bread(Player player) {
		bread2 = bread2(ChatColor.GOLD+player.getName());
		race.setItem(37, bread2);
		race.setItem(38, bread2);
		race.setItem(39, bread2);
		race.setItem(40, bread2);
		race.setItem(41, bread2);
		race.setItem(42, bread2);
		race.setItem(43, bread2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	public void team2cookie(Player player) {
		cookie2 = cookie2(ChatColor.GOLD+player.getName());
		race.setItem(37, cookie2);
		race.setItem(38, cookie2);
		race.setItem(39, cookie2);
		race.setItem(40, cookie2);
		race.setItem(41, cookie2);
		race.setItem(42, cookie2);
		race.setItem(43, cookie2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	public void team2potato(Player player) {
		potato2 = potato2(ChatColor.GOLD+player.getName());
		race.setItem(37, potato2);
		race.setItem(38, potato2);
		race.setItem(39, potato2);
		race.setItem(40, potato2);
		race.setItem(41, potato2);
		race.setItem(42, potato2);
		race.setItem(43, potato2);
		if(team1.size() == 1){
			race.setItem(49, buttonp1);
		}
	}
	/**
	 * Bukkit routes each InventoryClickEvent here after the registration in the constructor. The
	 * steps run in order: title check, cancel, display-name gate, button, then Quit.
	 */
	@EventHandler
    public void pets(InventoryClickEvent e) {
    	// Handles every click in an inventory with the race title. It cancels every click, so no
    	// item can be taken from the tracks or put into the view, runs a fill or a win on Press me,
    	// and removes the player on Quit.
    	HumanEntity p = e.getWhoClicked();
    	//Titles
    	if (!e.getInventory().getName().equalsIgnoreCase(race.getName())) { return; }
    	// Cancelling before anything else means that if a later step throws, such as the config
    	// parse on a press, the click is still cancelled.
    	e.setCancelled(true);
    	// items without a display name (empty slots, player's own items) are not part of the race
    	if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) { return; }
    	// These checks cancel the click again for decoration. None of them returns, so the later
    	// checks still run on the same click.
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD+"")) {e.setCancelled(true);}
    	if (!e.getInventory().getName().equalsIgnoreCase(race.getName())) { return; }
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD+"Player 1")) {e.setCancelled(true);}
    	if (!e.getInventory().getName().equalsIgnoreCase(race.getName())) { return; }
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.GOLD+"Player 2")) {e.setCancelled(true);}
    	if (!e.getInventory().getName().equalsIgnoreCase(race.getName())) { return; }
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.DARK_RED+"Please Wait...")) {e.setCancelled(true);}
    	if (!e.getInventory().getName().equalsIgnoreCase(race.getName())) { return; }
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.LIGHT_PURPLE+"The End")) {e.setCancelled(true);}
    	if (!e.getInventory().getName().equalsIgnoreCase(race.getName())) { return; }
    	//button1
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.YELLOW+"Press me")) {
    		// Both amounts are read from config and parsed on every press, so each win uses the
    		// current values. A missing or non-integer entry makes parseInt throw
    		// NumberFormatException, and that press adds nothing and settles nothing.
    		int racelose = Integer.parseInt(Main.getInstance().getConfig().getString("FillLoseAmmount"));
			int racewin = Integer.parseInt(Main.getInstance().getConfig().getString("FillWinAmmount"));
			// Team membership is by exact name; a presser in neither list gets only the cancelled
			// click. team1 is tested first, and a team1 win empties both lists, so the team2 test
			// below fails for the same press.
			if(team1.contains(p.getName())){
				//stone
				if(Pets.stone.contains(p.getName())){
					// 447 is one short of the track's capacity, 7 × 64 = 448. The track starts at
					// 7 and an unboosted press adds 1, so after 440 presses the count is 447 and
					// the 441st press wins instead of adding. The test runs before the add, so the
					// press that brings the count to 447 does not win.
					if(race.containsAtLeast(stone, 447)){
						// The win clears both tracks at once and puts the wait pane back at 49.
						// The button is gone for anyone who still has the view open until a team…
						// method draws it again.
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
						race.setItem(49, waitItem);
						// The winner's view closes first, within the same click that settles the
						// race.
						p.closeInventory();
						// Losers are read from team2 here, before the lists are emptied below.
						// Emptying first would leave no one to close or charge.
						for(String s : team2){
							// getPlayer returns null for a name with no online player, so a
							// loser who has left is passed over.
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							// A loser is charged only when their balance is strictly above
							// racelose. With racelose 100, a balance of 100 is left alone, while
							// 150 is charged 100 and left with 50.
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" +racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						// removeAll with the list itself empties it. Emptying all three lists ends
						// the race: the next team… calls see sizes of 0, so no button shows until
						// both sides are drawn again.
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						// The winner is paid by name with the full racewin whatever happened to
						// the losers, even when none of them was online or charged.
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED +"$" +racewin);
						}
					}else{
						// The press fills instead of winning. addItem first tops up stacks that
						// match stone's type and meta, which are this player's track slots. Only
						// when those are full does it use the first empty slot, 19 in this layout,
						// and containsAtLeast still counts the spilled items.
						race.addItem(stone);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stone);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stone);
							race.addItem(stone);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stone);
							race.addItem(stone);
							race.addItem(stone);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stone);
							race.addItem(stone);
							race.addItem(stone);
							race.addItem(stone);
						}
					}
				}
				//stonebrick
				if(Pets.stonebrick.contains(p.getName())){
					// stonebrick and stonebrick2 share a material. containsAtLeast tells them
					// apart by the player name in their meta, so only this player's bricks are
					// counted.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						// The loop closes each online loser's view before the balance check, so
						// even a loser who is not charged is taken off the race screen.
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED +"$" + racewin);
						}
					}else{
						// With fillboost3 alone a press adds 3 and the count runs 7, 10, 13 and so
						// on. It reaches 448 after 147 presses, and the win comes on the 148th.
						race.addItem(stonebrick);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stonebrick);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stonebrick);
							race.addItem(stonebrick);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stonebrick);
							race.addItem(stonebrick);
							race.addItem(stonebrick);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stonebrick);
							race.addItem(stonebrick);
							race.addItem(stonebrick);
							race.addItem(stonebrick);
						}
					}
				}
				//grass
				if(Pets.grass.contains(p.getName())){
					// The threshold does not change with boosts. A stronger boost reaches it in
					// fewer presses, but the finishing press itself adds nothing.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" +racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED +"$" + racewin);
						}
					}else{
						// With fillboost4 alone a press adds 4: 7 + 4 × 110 = 447, so the 111th
						// press wins.
						race.addItem(grass);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(grass);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(grass);
							race.addItem(grass);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(grass);
							race.addItem(grass);
							race.addItem(grass);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(grass);
							race.addItem(grass);
							race.addItem(grass);
							race.addItem(grass);
						}
					}
				}
				//magma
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(magma);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(magma);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(magma);
							race.addItem(magma);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(magma);
							race.addItem(magma);
							race.addItem(magma);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(magma);
							race.addItem(magma);
							race.addItem(magma);
							race.addItem(magma);
						}
					}
				}
				//apple
				if(Pets.apple.contains(p.getName())){
					// Two racers' presses are separate events handled one after the other.
					// Whichever press reaches this test first with 447 or more wins and empties
					// the lists, and the later press then finds its name in neither team and does
					// nothing.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						// The base add and each boost add are separate addItem calls. The 447 test
						// reads the total across all matching slots, not how those items are laid
						// out in stacks.
						race.addItem(apple);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(apple);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(apple);
							race.addItem(apple);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(apple);
							race.addItem(apple);
							race.addItem(apple);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(apple);
							race.addItem(apple);
							race.addItem(apple);
							race.addItem(apple);
						}
					}
				}
				//bread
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
						race.setItem(49, waitItem);
						// The shared inventory stays open for each loser until the loop below
						// closes it, so losers can still see the cleared tracks for the moment
						// between the two closes.
						p.closeInventory();
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(bread);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(bread);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(bread);
							race.addItem(bread);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(bread);
							race.addItem(bread);
							race.addItem(bread);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(bread);
							race.addItem(bread);
							race.addItem(bread);
							race.addItem(bread);
						}
					}
				}
				//cookie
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
						race.setItem(49, waitItem);
						p.closeInventory();
						// Only names still in team2 at the moment of the win are charged. A player
						// who left through Quit earlier was already removed from the list and is
						// neither closed nor charged.
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(cookie);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(cookie);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(cookie);
							race.addItem(cookie);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(cookie);
							race.addItem(cookie);
							race.addItem(cookie);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(cookie);
							race.addItem(cookie);
							race.addItem(cookie);
							race.addItem(cookie);
						}
					}
				}
				//potato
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team2){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						// After this clear, queue is empty as well, so any players waiting in it
						// lose their place along with the two racers.
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(potato);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(potato);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(potato);
							race.addItem(potato);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(potato);
							race.addItem(potato);
							race.addItem(potato);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(potato);
							race.addItem(potato);
							race.addItem(potato);
							race.addItem(potato);
						}
					}
				}
			}
			//TEAM2
			if(team2.contains(p.getName())){
				//stone
				if(Pets.stone.contains(p.getName())){
					// team2 counts stone2, the item team2stone named after this player, which sits
					// in slots 37–43. It starts at 7 and uses the same 447 threshold, so both
					// sides need the same number of unboosted presses.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						// The charge rule is the same as for team2 above: only balances above
						// racelose are charged, and a loser who has left is passed over.
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						// The same three lists are emptied whichever side wins, so a team2 win
						// also ends the race for everyone queued.
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						// addItem scans slots from 0, so a team2 fill tops up only stone2 stacks,
						// which sit in 37–43. When those are full, it spills into the first empty
						// slot, which in this layout lies in the middle rows above team2's track.
						race.addItem(stone2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stone2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stone2);
							race.addItem(stone2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stone2);
							race.addItem(stone2);
							race.addItem(stone2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stone2);
							race.addItem(stone2);
							race.addItem(stone2);
							race.addItem(stone2);
						}
					}
				}
				//stonebrick
				if(Pets.stonebrick.contains(p.getName())){
					// Apart from the item compared and added, each team2 block follows its team1
					// twin step for step; only the loser list looped over changes to team1.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(stonebrick2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(stonebrick2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
							race.addItem(stonebrick2);
						}
					}
				}
				//grass2
				if(Pets.grass.contains(p.getName())){
					// A team2 winner is paid the same racewin as a team1 winner, read from the
					// same config key on this press.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(grass2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(grass2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(grass2);
							race.addItem(grass2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(grass2);
							race.addItem(grass2);
							race.addItem(grass2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(grass2);
							race.addItem(grass2);
							race.addItem(grass2);
							race.addItem(grass2);
						}
					}
				}
				//magma2
				if(Pets.magma.contains(p.getName())){
					// Boost lists are checked by name, not by team, so one boosted player gets the
					// same boost whichever side they race on.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(magma2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(magma2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(magma2);
							race.addItem(magma2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(magma2);
							race.addItem(magma2);
							race.addItem(magma2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(magma2);
							race.addItem(magma2);
							race.addItem(magma2);
							race.addItem(magma2);
						}
					}
				}
				//apple2
				if(Pets.apple.contains(p.getName())){
					// A team2 press never changes team1's count: the added items match only this
					// player's name, and the team1 stacks carry the other name.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" +racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN+ "You won " + ChatColor.RED +"$" + racewin);
						}
					}else{
						race.addItem(apple2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(apple2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(apple2);
							race.addItem(apple2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(apple2);
							race.addItem(apple2);
							race.addItem(apple2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(apple2);
							race.addItem(apple2);
							race.addItem(apple2);
							race.addItem(apple2);
						}
					}
				}
				//bread2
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won "+ ChatColor.RED +"$" + racewin);
						}
					}else{
						race.addItem(bread2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(bread2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(bread2);
							race.addItem(bread2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(bread2);
							race.addItem(bread2);
							race.addItem(bread2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(bread2);
							race.addItem(bread2);
							race.addItem(bread2);
							race.addItem(bread2);
						}
					}
				}
				//cookie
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" +racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won " + ChatColor.RED + "$" + racewin);
						}
					}else{
						race.addItem(cookie2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(cookie2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(cookie2);
							race.addItem(cookie2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(cookie2);
							race.addItem(cookie2);
							race.addItem(cookie2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(cookie2);
							race.addItem(cookie2);
							race.addItem(cookie2);
							race.addItem(cookie2);
						}
					}
				}
				//potato
				if(Pets.potato.contains(p.getName())){
					// The last pet block for team2. A presser in team2 with no pet list at all
					// reaches the end of the button branch having added and settled nothing.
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
						race.setItem(49, waitItem);
						p.closeInventory();
						for(String s : team1){
							if(Bukkit.getPlayer(s) == null) continue;
							Bukkit.getPlayer(s).closeInventory();
							if(economy == null) continue;
							if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= racelose) {
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You Didn't lost any money because your balance is too low!");
							}else{
								Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You lost $" + racelose);
								economy.withdrawPlayer(Bukkit.getPlayer(s), racelose);
							}
						}
						queue.removeAll(queue);
						team1.removeAll(team1);
						team2.removeAll(team2);
						if(economy != null){
							economy.depositPlayer(p.getName(), racewin);
							p.sendMessage(ChatColor.AQUA + "InventoryPets" +ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You won "+ ChatColor.RED+ "$" + racewin);
						}
					}else{
						race.addItem(potato2);
						//2
						if(PE.fillboost2.contains(p.getName())){
							race.addItem(potato2);
						}
						//3
						if(PE.fillboost3.contains(p.getName())){
							race.addItem(potato2);
							race.addItem(potato2);
						}
						//4
						if(PE.fillboost4.contains(p.getName())){
							race.addItem(potato2);
							race.addItem(potato2);
							race.addItem(potato2);
						}
						//5
						if(PE.fillboost5.contains(p.getName())){
							race.addItem(potato2);
							race.addItem(potato2);
							race.addItem(potato2);
							race.addItem(potato2);
						}
					}
				}
			}
    		e.setCancelled(true);
    	}
    	//quit
    	if (e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.DARK_RED+"Quit!")) {
    		// A team1 player who quits is removed and their track is overwritten with air. The
    		// opponent is not paid and no one is charged.
    		if(team1.contains(p.getName())){
    			team1.remove(p.getName());
    			race.setItem(10, air);
    			race.setItem(11, air);
    			race.setItem(12, air);
    			race.setItem(13, air);
    			race.setItem(14, air);
    			race.setItem(15, air);
    			race.setItem(16, air);
    			// Rewrites slots 37–43 with the stored …2 item that matches each online opponent's
    			// pet list. Items that spilled into the middle rows are left as they are.
    			for(String s : team2){
					// getPlayer returns null for a name with no online player, so an opponent
					// who has left is passed over.
					if(Bukkit.getPlayer(s) == null) continue;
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
    			// Slot 49 goes back to the wait pane, taking the button away. It returns only when
    			// a team1… method runs while team2 holds exactly one name.
    			race.setItem(49, waitItem);
    		}
			// Checked independently of the team1 case, so a name in both lists would be removed
			// from both and both tracks cleared.
			if(team2.contains(p.getName())){
				team2.remove(p.getName());
				race.setItem(37, air);
				race.setItem(38, air);
				race.setItem(39, air);
				race.setItem(40, air);
				race.setItem(41, air);
				race.setItem(42, air);
				race.setItem(43, air);
				// Mirror of the loop above: rewrites slots 10–16 from the team1 field that matches
				// each online team1 player's pet list.
				for(String s : team1){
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
				// The wait pane stays at 49 until a team2… method runs while team1 holds exactly
				// one name.
				race.setItem(49, waitItem);
			}
			// Runs for any Quit click, even one from a name in no team. The view closes, and the
			// first occurrence of the name, if any, leaves the queue.
			p.closeInventory();
			queue.remove(p.getName());
    		e.setCancelled(true);
    	}
    }
}
