/*
 * Runs a two-player apple-clicking race inside one shared 54-slot chest view. The constructor
 * draws the fixed frame, looks up a Vault economy and registers the instance as a listener. show
 * opens that same inventory object for any player, so every viewer sees and changes the same
 * slots. The static lists queue, team1 and team2 hold player names; this class reads and empties
 * them but never adds to them. Each team1/team2 method marks its side with a named block and a
 * one-apple counter, and once the other list holds one name it sets the clickable apple in the
 * centre. The click handler grows the clicker's counter on each click, and at 63 apples it pays
 * out, empties all three lists and restores the wait panes.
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

public class AppleClicker implements Listener{

	/**
	 * These lists are shared by every instance and hold names, not Player objects. The join
	 * methods check the opposite list's size, and the click handler uses the lists to decide whose
	 * counter a click grows and who loses money.
	 */
	public static ArrayList<String> queue = new ArrayList<>();
	public static ArrayList<String> team1 = new ArrayList<>();
	public static ArrayList<String> team2 = new ArrayList<>();
	private Economy economy;
    /**
     * The handler recognises the race view only by this title, compared ignoring case, so any
     * other inventory with the same title is handled as the race too.
     */
    private Inventory race = Bukkit.getServer().createInventory(null, 54,ChatColor.GRAY + "                [" + ChatColor.GOLD + "Pets" + ChatColor.GRAY + "]");
    private ItemStack filler = makeFiller(""+ ChatColor.GOLD);
    private ItemStack buttonp1 = buttonp1(ChatColor.YELLOW + "Click me");
    private ItemStack waitItem = makeWaitItem(ChatColor.DARK_RED + "Please Wait...");
    private ItemStack quit = quit(ChatColor.DARK_RED + "Quit!");
    private ItemStack waitPlayer1Item = makeWaitPlayer1Item(ChatColor.DARK_RED + "Waiting for Player to Join");
    private ItemStack waitApples1Item = makeWaitApples1Item(ChatColor.DARK_RED + "Player's Apples");
    private ItemStack waitPlayer2Item = makeWaitPlayer2Item(ChatColor.DARK_RED + "Waiting for Player to Join");
    private ItemStack waitApples2Item = makeWaitApples2Item(ChatColor.DARK_RED + "Player's Apples");
    /**
     * Each counter stack serves two purposes. It is put in its side's apple slot, and it is also
     * the pattern that containsAtLeast counts and addItem adds, so those calls match on material
     * and display name. Both stay null until a join method for that side has run.
     */
    private ItemStack apples1;
    private ItemStack apples2;
    private ItemStack stone;
    private ItemStack stone2;
    private ItemStack stonebrick;
    private ItemStack stonebrick2;
    private ItemStack grass;
    private ItemStack grass2;
    private ItemStack magma;
    private ItemStack magma2;
    private ItemStack apple;
    private ItemStack apple2;
    private ItemStack bread;
    private ItemStack bread2;
    private ItemStack cookie;
    private ItemStack cookie2;
    private ItemStack potato;
    private ItemStack potato2;
    
    //CONSTRUCTOR
	public AppleClicker (Plugin p) {
		
		// Slots run 0 to 53 in six rows of nine. The top and bottom rows are filler, except Quit
		// at 8, and the left and right columns frame the board. Slots 18 and 26 show each side's
		// player, 27 and 35 each side's apples, and 31 is the centre button slot.
		race.setItem(0, filler);
    	race.setItem(1, filler);
    	race.setItem(2, filler);
    	race.setItem(3, filler);
    	race.setItem(4, filler);
    	race.setItem(5, filler);
    	race.setItem(6, filler);
    	race.setItem(7, filler);
    	race.setItem(8, quit);
    	race.setItem(9, filler);
    	race.setItem(17, filler);
    	race.setItem(18, waitPlayer1Item);
        race.setItem(26, waitPlayer2Item);
    	race.setItem(27, waitApples1Item);
    	race.setItem(35, waitApples2Item);
    	race.setItem(36, filler);
    	race.setItem(44, filler);
    	race.setItem(45, filler);
    	race.setItem(46, filler);
    	race.setItem(47, filler);
    	race.setItem(48, filler);
    	race.setItem(49, filler);
    	race.setItem(50, filler);
    	race.setItem(51, filler);
    	race.setItem(52, filler);
    	race.setItem(53, filler);
        // The centre starts with the wait pane, and a click on that pane is only cancelled, so no
        // apple is counted until a join method swaps in the button.
        race.setItem(31, waitItem);
        // economy stays null unless Vault is loaded and some plugin has registered an Economy
        // provider. A race then still ends, with no money charged, paid or announced.
        if (Bukkit.getPluginManager().getPlugin("Vault") instanceof Vault) {
			RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
			if (service != null) {
				economy = service.getProvider();
			}
		}
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
    
    //ITEM FUNTIONS
    private ItemStack makeFiller(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack buttonp1(String name){
        ItemStack i = new ItemStack(Material.APPLE, 1);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack makeWaitItem(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack makeWaitPlayer1Item(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack makeWaitApples1Item(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack makeWaitPlayer2Item(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack makeWaitApples2Item(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }
    private ItemStack apples1(String name){
        ItemStack i = new ItemStack(Material.APPLE, 1);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);;
        i.setItemMeta(im);
        return i;
    }
    private ItemStack apples2(String name){
        ItemStack i = new ItemStack(Material.APPLE, 1);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);;
        i.setItemMeta(im);
        return i;
    }
    /**
     * Quit uses the same material and data value as the wait panes and differs from them only by
     * name, which is all the handler checks.
     */
    private ItemStack quit(String name){
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);;
        i.setItemMeta(im);
        return i;
    }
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
    
    //SHOW INV
    public void show(Player p){
    	// Every caller gets the one race inventory, so a change made for one viewer shows at once
    	// for all the others.
    	p.openInventory(race);
    }
    
    //TEAM 1
    public void team1stone(Player player){
    	stone = stone(ChatColor.GOLD + player.getName());
    	apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
        race.setItem(18, stone);
        race.setItem(27, apples1);
        if(team2.size() == 1){
        	race.setItem(31, buttonp1);
         }    
    }
    public void team1stonebrick(Player player){
		stonebrick = stonebrick(ChatColor.GOLD + player.getName());
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    race.setItem(18, stonebrick);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    	
    }
    public void team1grass(Player player){
		grass = grass(ChatColor.GOLD + player.getName());
		race.setItem(18, grass);
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team1magma(Player player){
		magma = magma(ChatColor.GOLD + player.getName());
		race.setItem(18, magma);
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team1apple(Player player){
		apple = apple(ChatColor.GOLD + player.getName());
		race.setItem(18, apple);
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team1bread(Player player){
		bread = bread(ChatColor.GOLD + player.getName());
		race.setItem(18, bread);
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team1cookie(Player player){
		cookie = cookie(ChatColor.GOLD + player.getName());
		race.setItem(18, cookie);
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team1potato(Player player){
		potato = potato(ChatColor.GOLD + player.getName());
		race.setItem(18, potato);
		apples1 = apples1(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(27, apples1);
	    if(team2.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }

    //TEAM 2
    public void team2stone(Player player){
		stone2 = stone2(ChatColor.GOLD + player.getName());
		race.setItem(26, stone2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2stonebrick(Player player){
		stonebrick2 = stonebrick2(ChatColor.GOLD + player.getName());
		race.setItem(26, stonebrick2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2grass(Player player){
		grass2 = grass2(ChatColor.GOLD + player.getName());
		race.setItem(26, grass2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2magma(Player player){
		magma2 = magma2(ChatColor.GOLD + player.getName());
		race.setItem(26, magma2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2apple(Player player){
		apple2 = apple2(ChatColor.GOLD + player.getName());
		race.setItem(26, apple2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2bread(Player player){
		bread2 = bread2(ChatColor.GOLD + player.getName());
		race.setItem(26, bread2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2cookie(Player player){
		cookie2 = cookie2(ChatColor.GOLD + player.getName());
		race.setItem(26, cookie2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }
    public void team2potato(Player player){
		potato2 = potato2(ChatColor.GOLD + player.getName());
		race.setItem(26, potato2);
		apples2 = apples2(ChatColor.GOLD + player.getName() + "'s Apples");
	    race.setItem(35, apples2);
	    if(team1.size() == 1){
	    	race.setItem(31, buttonp1);
	     }	
    }

	//EVENT
	@EventHandler
		public void pets(InventoryClickEvent e) {
		
			HumanEntity p = e.getWhoClicked();
			// Each of the three checks here returns early for any other inventory; the braces
			// after each return only group the statements that follow.
			if(!e.getInventory().getName().equalsIgnoreCase(race.getName())) return;{
				// Every click in the view is cancelled, so no item can be taken from it or put into
				// it. Empty slots and items without a display name have nothing to match.
				e.setCancelled(true);
				if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
				if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.DARK_RED + "Please Wait...")) {
					e.setCancelled(true);
				}
			}
			
			if(!e.getInventory().getName().equalsIgnoreCase(race.getName())) return;{
				if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.LIGHT_PURPLE + "The End")) {
					e.setCancelled(true);
				}
			}
			
			if(!e.getInventory().getName().equalsIgnoreCase(race.getName())) return;{
				if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.YELLOW + "Click me")) {
					// Both amounts are read from the config and parsed on every button click. A
					// missing or non-numeric value makes parseInt throw NumberFormatException
					// before any apple is counted.
					int applelose = Integer.parseInt(Main.getInstance().getConfig().getString("AppleLoseAmmount"));
					int applewin = Integer.parseInt(Main.getInstance().getConfig().getString("AppleWinAmmount"));
					// The clicker is matched by name against team1 and then team2. Someone in
					// neither list gets no apple, and the click stays cancelled.
					if(team1.contains(p.getName())){
						// The win test runs before an apple is added and counts every apple in the
						// view named like this counter. The counter starts at one, and each click
						// adds one through addItem, which merges into that stack. So the first 62
						// clicks bring it to 63, and the 63rd click wins.
						if(race.containsAtLeast(apples1, 63)) {
							// Every name in team2 loses. Online losers get their view closed, and
							// if an economy exists they are charged applelose unless their balance
							// is at or below it. For example, with applelose 100, a balance of 100
							// is not charged and gets the low-balance message, while a balance of
							// 101 drops to 1.
							for(String s: team2) {
								// Offline names are skipped, so they are neither closed out nor
								// charged.
								if(Bukkit.getPlayer(s) == null) continue;
								Bukkit.getPlayer(s).closeInventory();
								if(economy == null) continue;
								if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= applelose) {
									 Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.RED + "You Didn't lost any money because your balance is too low!");
						        }else {
									economy.withdrawPlayer(Bukkit.getPlayer(s), applelose);
									Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.RED + "You lost $" + Main.getInstance().getConfig().getString("AppleLoseAmmount"));
								}
							}
							// The lists are emptied only after the loser loop, which still reads
							// team2. Removing a list from itself empties it, so the next race
							// needs new joins.
							AppleClicker.queue.removeAll(queue);
							AppleClicker.team1.removeAll(team1);
							AppleClicker.team2.removeAll(team2);
							if(economy != null){
								// The winner is paid by name, and only when an economy was found
								// at construction.
								economy.depositPlayer(p.getName(), applewin);
								p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.GREEN + "You won "+ChatColor.RED+ "$"+ Main.getInstance().getConfig().getString("AppleWinAmmount"));
							}
							p.closeInventory();
							// The board goes back to its initial wait panes, and the centre loses
							// the button, so further clicks count nothing until both sides join
							// again.
							race.setItem(26, waitPlayer2Item);
						    race.setItem(35, waitApples2Item);
						    race.setItem(18, waitPlayer1Item);
						    race.setItem(27, waitApples1Item);
						    race.setItem(31, waitItem);
						}else {
							// Below 63, one more apple goes into the view; it merges into the
							// counter stack in slot 27 while that stack has room.
							race.addItem(apples1);
						}
					}
					// Mirrors the team1 branch, using apples2 and with team1 as the losers. After
					// a team1 win all lists are already empty, so this branch cannot also fire on
					// that click.
					if(team2.contains(p.getName())) {
						if(race.containsAtLeast(apples2, 63)) {
							for(String s: team1) {
								if(Bukkit.getPlayer(s) == null) continue;
								Bukkit.getPlayer(s).closeInventory();
								if(economy == null) continue;
								if (economy.getBalance(Bukkit.getServer().getPlayer(s)) <= applelose) {
									 Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.RED + "You Didn't lost any money because your balance is too low!");
						        }else {
									economy.withdrawPlayer(Bukkit.getPlayer(s), applelose);
									Bukkit.getPlayer(s).sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.RED + "You lost $"+ applelose);
								}
							}
							AppleClicker.queue.removeAll(queue);
							AppleClicker.team1.removeAll(team1);
							AppleClicker.team2.removeAll(team2);
							if(economy != null){
								economy.depositPlayer(p.getName(), applewin);
								p.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.GREEN + "You won "+ChatColor.RED+ "$"+applewin);
							}
							p.closeInventory();
							race.setItem(26, waitPlayer2Item);
						    race.setItem(35, waitApples2Item);
						    race.setItem(18, waitPlayer1Item);
						    race.setItem(27, waitApples1Item);
						    race.setItem(31, waitItem);
						}else {
							race.addItem(apples2);
						}
					}
				}
			}
			
			// Quit frees only the clicker's side, sets the other side's apples back to one for the
			// next opponent and puts the centre back to the wait pane, so no click counts until a
			// join method sets the button again.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.DARK_RED+"Quit!")) {
				if(team1.contains(p.getName())){
					race.setItem(18, waitPlayer1Item);
				    race.setItem(27, waitApples1Item);
				    if(!team2.isEmpty()) race.setItem(35, apples2);
				    race.setItem(31, waitItem);
				    queue.remove(p.getName());
				    team1.remove(p.getName());
				}
				if(team2.contains(p.getName())){
					race.setItem(26, waitPlayer2Item);
				    race.setItem(35, waitApples2Item);
				    if(!team1.isEmpty()) race.setItem(27, apples1);
				    race.setItem(31, waitItem);
				    queue.remove(p.getName());
				    team2.remove(p.getName());
				}
				// The view closes for the clicker even when the name is in neither list.
				p.closeInventory();
			}
		}
}
