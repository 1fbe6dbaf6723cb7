/*
 * Runs the InventoryPets plugin's lifecycle, its /pets command and its join and quit handling. On
 * enable it writes config defaults and loads the per-player name lists from playerData.yml into
 * static lists on Pets and PE, and balances into PP.petPoint. It then builds the helper objects
 * and starts two repeating tasks: one writes those lists back and reapplies pet potion effects,
 * the other redraws the race view. onCommand reads and changes the same static lists and the
 * fields built in onEnable. Balances are appended to the file as "name: balance" lines on quit and
 * on disable, and read back on join.
 */
package me.torvira;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.torvira.invpets.PE;
import me.torvira.invpets.PP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the plugin and its own listener, so registerEvents(this, this) in onEnable is what
 * connects onJoin and onExit. Pet ownership, requests, teams and boosts are static collections of
 * player names, while balances in PP.petPoint are keyed by player objects.
 */
public class Main extends JavaPlugin implements Listener {

	//Players who requested to change their pet
	public static ArrayList<String> cr = new ArrayList<String>();

	/**
	 * Created anew on every enable, including the one inside /pets reload, and read by onCommand
	 * and by the race task when they run.
	 */
	private Pets pets;
	private Race race;
	private PE petShop;
	private AppleClicker appleClicker;
	private ChatListener chatListener;

	/**
	 * Set in onEnable before the lists are loaded and cleared at the end of onDisable.
	 */
	private static Main instance;



	/**
	 * The order matters: defaults are saved first, stored lists and balances are loaded next, and
	 * the listener and the two tasks start only after the helper objects exist, since the race
	 * task calls race.show.
	 */
	public void onEnable(){
		//Config file
		String stoneprice = "StonePrice";
		// Each default is a String, not a number. copyDefaults(true) makes saveConfig below write
		// every default key that config.yml lacks, while values already there stay as they are.
		getConfig().addDefault(stoneprice, "1000");
		// Each later copyDefaults(true) call sets this same flag again, so one call before
		// saveConfig is what takes effect.
		getConfig().options().copyDefaults(true);

		String stonebrickprice = "StoneBrickPrice";
		getConfig().addDefault(stonebrickprice, "2000");
		getConfig().options().copyDefaults(true);

		String grassprice = "GrassPrice";
		getConfig().addDefault(grassprice, "3000");
		getConfig().options().copyDefaults(true);

		String magmaprice = "MagmaPrice";
		getConfig().addDefault(magmaprice, "4000");
		getConfig().options().copyDefaults(true);

		String appleprice = "ApplePrice";
		getConfig().addDefault(appleprice, "1000");
		getConfig().options().copyDefaults(true);

		String breadprice = "BreadPrice";
		getConfig().addDefault(breadprice, "2000");
		getConfig().options().copyDefaults(true);

		String cookieprice = "CookiePrice";
		getConfig().addDefault(cookieprice, "3000");
		getConfig().options().copyDefaults(true);

		String potatoprice = "PotatoPrice";
		getConfig().addDefault(potatoprice, "4000");
		getConfig().options().copyDefaults(true);

		String ppperadd = "PPperAdd";
		getConfig().addDefault(ppperadd, "1");
		getConfig().options().copyDefaults(true);

		String startingpp = "StartingPP";
		getConfig().addDefault(startingpp, "1");
		getConfig().options().copyDefaults(true);

		String applewinamm = "AppleWinAmmount";
		getConfig().addDefault(applewinamm, "100");
		getConfig().options().copyDefaults(true);

		String appleloseamm = "AppleLoseAmmount";
		getConfig().addDefault(appleloseamm, "100");
		getConfig().options().copyDefaults(true);

		String fillwinamm = "FillWinAmmount";
		getConfig().addDefault(fillwinamm, "500");
		getConfig().options().copyDefaults(true);

		String fillloseamm = "FillLoseAmmount";
		getConfig().addDefault(fillloseamm, "500");
		getConfig().options().copyDefaults(true);

		// The boost costs rise by 100 per level, from 100 for x2 to 400 for x5.
		String ppforb2 = "PPforBoostx2";
		getConfig().addDefault(ppforb2, "100");
		getConfig().options().copyDefaults(true);

		String ppforb3 = "PPforBoostx3";
		getConfig().addDefault(ppforb3, "200");
		getConfig().options().copyDefaults(true);

		String ppforb4 = "PPforBoostx4";
		getConfig().addDefault(ppforb4, "300");
		getConfig().options().copyDefaults(true);

		String ppforb5 = "PPforBoostx5";
		getConfig().addDefault(ppforb5, "400");
		getConfig().options().copyDefaults(true);

		String allactiveboostson = "AllFBoostsActiveMessage";
		// The leading §c is Minecraft's colour code for red and is stored as part of the message
		// text.
		getConfig().addDefault(allactiveboostson, "§cWatch out everybody someone bought all the Fill boosts!");
		getConfig().options().copyDefaults(true);

		//Money -> PP

		String mp1m = "Money->PP-Pack1Money";
		// No key here holds a dot, Bukkit's path separator, so each pack key is one top-level
		// entry. Pack n defaults to n*1000 money and n*100 PP; pack 3, for example, is 3000 money
		// and 300 PP.
		getConfig().addDefault(mp1m, "1000");
		getConfig().options().copyDefaults(true);

		String mp1p = "Money->PP-Pack1PP";
		getConfig().addDefault(mp1p, "100");
		getConfig().options().copyDefaults(true);

		String mp2m = "Money->PP-Pack2Money";
		getConfig().addDefault(mp2m, "2000");
		getConfig().options().copyDefaults(true);

		String mp2p = "Money->PP-Pack2PP";
		getConfig().addDefault(mp2p, "200");
		getConfig().options().copyDefaults(true);

		String mp3m = "Money->PP-Pack3Money";
		getConfig().addDefault(mp3m, "3000");
		getConfig().options().copyDefaults(true);

		String mp3p = "Money->PP-Pack3PP";
		getConfig().addDefault(mp3p, "300");
		getConfig().options().copyDefaults(true);

		String mp4m = "Money->PP-Pack4Money";
		getConfig().addDefault(mp4m, "4000");
		getConfig().options().copyDefaults(true);

		String mp4p = "Money->PP-Pack4PP";
		getConfig().addDefault(mp4p, "400");
		getConfig().options().copyDefaults(true);

		String mp5m = "Money->PP-Pack5Money";
		getConfig().addDefault(mp5m, "5000");
		getConfig().options().copyDefaults(true);

		String mp5p = "Money->PP-Pack5PP";
		getConfig().addDefault(mp5p, "500");
		getConfig().options().copyDefaults(true);

		//PP -> Money

		String pm1m = "PP->Money-Pack1Money";
		// The reverse packs swap the ratio: pack n defaults to n*100 money and n*1000 PP, so pack
		// 2 is 200 money and 2000 PP.
		getConfig().addDefault(pm1m, "100");
		getConfig().options().copyDefaults(true);

		String pm1p = "PP->Money-Pack1PP";
		getConfig().addDefault(pm1p, "1000");
		getConfig().options().copyDefaults(true);

		String pm2m = "PP->Money-Pack2Money";
		getConfig().addDefault(pm2m, "200");
		getConfig().options().copyDefaults(true);

		String pm2p = "PP->Money-Pack2PP";
		getConfig().addDefault(pm2p, "2000");
		getConfig().options().copyDefaults(true);

		String pm3m = "PP->Money-Pack3Money";
		getConfig().addDefault(pm3m, "300");
		getConfig().options().copyDefaults(true);

		String pm3p = "PP->Money-Pack3PP";
		getConfig().addDefault(pm3p, "3000");
		getConfig().options().copyDefaults(true);

		String pm4m = "PP->Money-Pack4Money";
		getConfig().addDefault(pm4m, "400");
		getConfig().options().copyDefaults(true);

		String pm4p = "PP->Money-Pack4PP";
		getConfig().addDefault(pm4p, "4000");
		getConfig().options().copyDefaults(true);

		String pm5m = "PP->Money-Pack5Money";
		getConfig().addDefault(pm5m, "500");
		getConfig().options().copyDefaults(true);

		String pm5p = "PP->Money-Pack5PP";
		getConfig().addDefault(pm5p, "5000");
		getConfig().options().copyDefaults(true);

		// Writes config.yml once, after all defaults are registered.
		saveConfig();

		//Yml
		File f = new File("plugins/InventoryPets/playerData.yml");
		YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);


		instance = this;

		//HasPet
		List<String> haspetplayers = yamlFile.getStringList("Players.HasPet");
		// Names are added to the static lists only where a list does not hold them yet, so a
		// reload, which runs this again, lists each player once.
		for (String name : haspetplayers) {
			if (!Pets.haspet.contains(name)) Pets.haspet.add(name);
		}

		//Blocks
		List<String> hasblocksplayers = yamlFile.getStringList("Players.Blocks");
		for (String name : hasblocksplayers) {
			if (!Pets.blocks.contains(name)) Pets.blocks.add(name);
		}

		//Food
		List<String> hasfoodplayers = yamlFile.getStringList("Players.Food");
		for (String name : hasfoodplayers) {
			if (!Pets.food.contains(name)) Pets.food.add(name);
		}


		//Stone
		List<String> hasstoneplayers = yamlFile.getStringList("Players.Stone");
		for (String name : hasstoneplayers) {
			if (!Pets.stone.contains(name)) Pets.stone.add(name);
		}

		//StoneBrick
		List<String> hasstonebrickplayers = yamlFile.getStringList("Players.StoneBrick");
		for (String name : hasstonebrickplayers) {
			if (!Pets.stonebrick.contains(name)) Pets.stonebrick.add(name);
		}

		//Grass
		List<String> hasgrassplayers = yamlFile.getStringList("Players.Grass");
		for (String name : hasgrassplayers) {
			if (!Pets.grass.contains(name)) Pets.grass.add(name);
		}

		//Magma
		List<String> hasmagmaplayers = yamlFile.getStringList("Players.Magma");
		for (String name : hasmagmaplayers) {
			if (!Pets.magma.contains(name)) Pets.magma.add(name);
		}

		//Apple
		List<String> hasappleplayers = yamlFile.getStringList("Players.Apple");
		for (String name : hasappleplayers) {
			if (!Pets.apple.contains(name)) Pets.apple.add(name);
		}

		//Bread
		List<String> hasbreadplayers = yamlFile.getStringList("Players.Bread");
		for (String name : hasbreadplayers) {
			if (!Pets.bread.contains(name)) Pets.bread.add(name);
		}

		//Cookie
		List<String> hascookieplayers = yamlFile.getStringList("Players.Cookie");
		for (String name : hascookieplayers) {
			if (!Pets.cookie.contains(name)) Pets.cookie.add(name);
		}

		//Potato
		List<String> haspotatoplayers = yamlFile.getStringList("Players.Potato");
		for (String name : haspotatoplayers) {
			if (!Pets.potato.contains(name)) Pets.potato.add(name);
		}



		//Fill Boosts


			//Boost2

		List<String> boost2players = yamlFile.getStringList("Players.FillBoost.Boost2");
		// Boost lists live on PE and sit one level deeper, under Players.FillBoost, the same paths
		// the save task writes.
		for (String name : boost2players) {
			if (!PE.fillboost2.contains(name)) PE.fillboost2.add(name);
		}

		//Boost3

		List<String> boost3players = yamlFile.getStringList("Players.FillBoost.Boost3");
		for (String name : boost3players) {
			if (!PE.fillboost3.contains(name)) PE.fillboost3.add(name);
		}

		//Boost4

		List<String> boost4players = yamlFile.getStringList("Players.FillBoost.Boost4");
		for (String name : boost4players) {
			if (!PE.fillboost4.contains(name)) PE.fillboost4.add(name);
		}

		//Boost5

		List<String> boost5players = yamlFile.getStringList("Players.FillBoost.Boost5");
		for (String name : boost5players) {
			if (!PE.fillboost5.contains(name)) PE.fillboost5.add(name);
		}

		//PP

		List<String> petp = yamlFile.getStringList("PetPoints");
		// Entries have the form "name: balance". For example, "p1: 250" gives the key
		// getPlayerExact("p1") and the balance 250. A line without ": ", or with a balance that is
		// not an integer, throws here, and the rest of onEnable does not run. Names not online
		// under exactly that name at this moment are skipped; they are read when they join.
		for (String str : petp) {
			String[] words = str.split(": ");
			int balance = Integer.parseInt(words[1]);
			// A name with several lines, such as "p1: 250" followed by "p1: 300", is put twice and
			// ends at 300, because the later put replaces the earlier one.
			if (Bukkit.getPlayerExact(words[0]) != null) PP.petPoint.put(Bukkit.getPlayerExact(words[0]), balance);
		}


		// The pp command goes to its own PPMain executor, so onCommand below only sees the other
		// commands routed to this plugin, and of those it acts only on pets.
		getCommand("pp").setExecutor(new PPMain());

		// These seven effect types are stripped from everyone online, whatever their source. The
		// every-tick task started below puts back only what the loaded lists still grant, so an
		// effect from a pet given up before a reload does not stay.
		for (Player all : Bukkit.getServer().getOnlinePlayers()) {
			all.removePotionEffect(PotionEffectType.REGENERATION);
			all.removePotionEffect(PotionEffectType.HEALTH_BOOST);
			all.removePotionEffect(PotionEffectType.SPEED);
			all.removePotionEffect(PotionEffectType.LUCK);
			all.removePotionEffect(PotionEffectType.FAST_DIGGING);
			all.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			all.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
		}

		//Startup messages
		Bukkit.broadcastMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.3" + ChatColor.GRAY + "]");
		Bukkit.broadcastMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "The server is Using " + ChatColor.AQUA + "Inventory Pets" + ChatColor.GREEN + "!");
		Bukkit.broadcastMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "Thank you for downloading my plugin!");

		// Only the broadcast text depends on this check; nothing else in onEnable looks at Vault.
		if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
			Bukkit.broadcastMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GOLD +"Vault" + ChatColor.GREEN + " is Enabled, So Player will get their money!" );
		} else {
			Bukkit.broadcastMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GOLD +"Vault" + ChatColor.GREEN + " is " +ChatColor.RED+ "Disabled or Not installed" + ChatColor.GREEN + ", So Player will not get their money!" );
		}
		// Built after the lists are loaded and before the listener and tasks start.
		pets = new Pets(this);
		race = new Race(this);
		petShop = new PE(this);
		appleClicker = new AppleClicker(this);
		chatListener = new ChatListener(this);
		// On /pets reload the disable step unregisters this plugin's listeners and cancels its
		// tasks, so this call and the two schedules below run again without doubling up.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		// Sync repeating tasks run on the main server thread, the same thread as onCommand and the
		// join and quit handlers, so the static lists are read and changed without locking.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				//Save
				// PetPoints is read from the file again, so the lines that onExit appended since the
				// enable are kept.
				yamlFile.set("Players.HasPet",Pets.haspet);
				yamlFile.set("PetPoints", YamlConfiguration.loadConfiguration(f).getStringList("PetPoints"));
				try {
					// yamlFile is the object loaded in onEnable and kept by this task, so any key
					// not set in this run keeps its enable-time content and is written back
					// unchanged. Each list is followed by its own save, 15 saves in all per run,
					// and a failed save only prints its trace while the later sets and saves still
					// run.
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				//Blocks
				yamlFile.set("Players.Blocks",Pets.blocks);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Food
				yamlFile.set("Players.Food",Pets.food);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Stone
				yamlFile.set("Players.Stone",Pets.stone);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//StoneBrick
				yamlFile.set("Players.StoneBrick",Pets.stonebrick);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Grass
				yamlFile.set("Players.Grass",Pets.grass);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Magma
				yamlFile.set("Players.Magma",Pets.magma);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Apple
				yamlFile.set("Players.Apple",Pets.apple);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Bread
				yamlFile.set("Players.Bread",Pets.bread);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Cookie
				yamlFile.set("Players.Cookie",Pets.cookie);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//Potato
				yamlFile.set("Players.Potato",Pets.potato);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				//FillBoost

					//Boost2
					yamlFile.set("Players.FillBoost.Boost2",PE.fillboost2);
				// Written under the same nested paths that onEnable reads the boost lists from.
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
					//Boost3
					yamlFile.set("Players.FillBoost.Boost3",PE.fillboost3);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
					//Boost4
					yamlFile.set("Players.FillBoost.Boost4",PE.fillboost4);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
					//Boost5
					yamlFile.set("Players.FillBoost.Boost5",PE.fillboost5);
				try {
					yamlFile.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				//Effect
				for (String s : Pets.apple) {
					// Bukkit.getPlayer returns null for a name that is not online, so owners who
					// are offline are skipped and the others still get theirs. A duration of
					// 1000000 ticks is about 13.9 hours at 20 ticks per second, and refreshing
					// every tick keeps it from running out. Amplifiers count from 0, so 2 here is
					// Regeneration III.
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000,2));
				}
				// Bread gives Health Boost I; each later loop follows the same pattern with its
				// own effect and amplifier.
				for (String s : Pets.bread) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1000000,0));
				}
				for (String s : Pets.cookie) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000,0));
				}
				for (String s : Pets.potato) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 1000000,0));
				}

				for (String s : Pets.stone) {
					// Stone gives Haste II (amplifier 1), while blocks below gives Haste I; cookie
					// and grass both give Speed I.
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1000000,1));
				}
				for (String s : Pets.stonebrick) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000,0));
				}
				for (String s : Pets.grass) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000,0));
				}
				for (String s : Pets.magma) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1000000,0));
				}

				for (String s : Pets.blocks) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1000000,0));
				}

				for (String s : Pets.food) {
					// Food gives Regeneration II and every owner in haspet gets Regeneration I, so
					// one player can be in several of these loops, receiving different levels of
					// the same effect in the same tick.
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000,1));
				}


				for (String s : Pets.haspet) {
					if (Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000,0));
				}
			}
		}, 0, 0);


		// Every 15 ticks, 0.75 s at 20 ticks per second, the race view is shown again to both
		// teams, to those of their players who are online.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for (String s : Race.team1) {
					if (Bukkit.getPlayer(s) != null) race.show(Bukkit.getPlayer(s));
				}
				for (String s : Race.team2) {
					if (Bukkit.getPlayer(s) != null) race.show(Bukkit.getPlayer(s));
				}
			}
		}, 0, 15);
	}


	/**
	 * Appends one "name: balance" line per entry of PP.petPoint and saves after each entry,
	 * rereading the list from the same in-memory yamlFile so the lines accumulate. Example: a file
	 * holding "p1: 250" with p1 at 300 in memory ends with both lines, and onJoin and onEnable
	 * settle on 300 because the later line wins. The map is left as it is, so after /pets reload
	 * its entries are still there when onEnable reads the file again.
	 */
	public void onDisable(){
		File f = new File("plugins/InventoryPets/playerData.yml");
		YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);
		for (OfflinePlayer p : PP.petPoint.keySet()) {
			String currentBalance = PP.petPoint.get(p).toString();

			List<String> petp = yamlFile.getStringList("PetPoints");
			petp.add(p.getName() + ": " + currentBalance);
			yamlFile.set("PetPoints", petp);
			try {
				yamlFile.save(f);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// Cleared last, after the balances are written.
		instance = null;
	}

	/**
	 * Returns the running plugin, or null before the first enable and after a disable.
	 */
	public static Main getInstance() {
		return instance;
	}

	/**
	 * Handles /pets with no argument or with a subcommand in args[0]; later arguments are not
	 * read. It returns true on every path, so Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Only players are handled; the cast runs after this test.
		if (!(sender instanceof Player)) return true;
		Player player = (Player)sender;
		if (player.hasPermission("ip.pets")) {
			// The sender test here is already settled above. A command name other than pets falls
			// through to the final return true with no reply.
			if(cmd.getName().equalsIgnoreCase("pets") && sender instanceof Player){
				if (args.length == 0) {
					// With no arguments, owners are pointed to /Pets Change, and everyone else
					// gets the pet menu from pets.show.
					if(Pets.haspet.contains((player.getName()))){
						player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You already have a pet! Do " + ChatColor.DARK_AQUA + "/Pets Change" + ChatColor.RED + " To change your pet!");
					} else {

						pets.show(player.getPlayer());
					}
				} else {
					// Each subcommand block checks its own permission. Typing a subcommand without
					// its permission sends the version line. An args[0] that matches no block sends
					// nothing.
					if (player.hasPermission("ip.pets.games.fill")) {
						if(args[0].equalsIgnoreCase("fill")){
							// Only names in haspet may join; the ac block below uses the same
							// gate.
							if(Pets.haspet.contains((player.getName()))){
								// Accepts while the queue holds 0, 1 or 2 names. The name is
								// queued before the team check, and taken off again when both
								// teams are taken and "Queue is full" is sent.
								if(Race.queue.size() <= 2){
									Race.queue.add(player.getName());
									// team1 is filled first. The eight pet lists are each tested
									// in turn, and a name found in none of them, such as one held
									// only in blocks or food, stays in the queue with no team and
									// no reply.
									if(Race.team1.isEmpty()){
										if(Pets.stone.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1stone(player);
											race.show(player);
										}
										if(Pets.stonebrick.contains((player.getName()))) {
											Race.team1.add(player.getName());
											race.team1stonebrick(player);
											race.show(player);
										}
										if(Pets.grass.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1grass(player);
											race.show(player);
										}
										if(Pets.magma.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1magma(player);
											race.show(player);
										}
										if(Pets.apple.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1apple(player);
											race.show(player);
										}
										if(Pets.bread.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1bread(player);
											race.show(player);
										}
										if(Pets.cookie.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1cookie(player);
											race.show(player);
										}
										if(Pets.potato.contains((player.getName()))){
											Race.team1.add(player.getName());
											race.team1potato(player);
											race.show(player);
										}
									} else {
										// Reached once team1 is taken. Trace: A joins with an
										// empty queue and takes team1, B at size 1 takes team2,
										// and C at size 2 passes the size test but finds both
										// teams taken, so C is taken out of the queue again and
										// gets the full message.
										if(Race.team2.isEmpty()){
											if(Pets.stone.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2stone(player);
												race.show(player);
											}
											if(Pets.stonebrick.contains((player.getName()))) {
												Race.team2.add(player.getName());
												race.team2stonebrick(player);
												race.show(player);
											}
											if(Pets.grass.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2grass(player);
												race.show(player);
											}
											if(Pets.magma.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2magma(player);
												race.show(player);
											}
											if(Pets.apple.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2apple(player);
												race.show(player);
											}
											if(Pets.bread.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2bread(player);
												race.show(player);
											}
											if(Pets.cookie.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2cookie(player);
												race.show(player);
											}
											if(Pets.potato.contains((player.getName()))){
												Race.team2.add(player.getName());
												race.team2potato(player);
												race.show(player);
											}
										} else {
											Race.queue.remove(player.getName());
											player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "Queue is full Please Try again later");
										}
									}
								} else {
									// Reached only when the queue already holds 3 or more names.
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "Queue is full Please Try again later");
								}

							} else {
								player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You need a pet to join!");
							}
						}
					} else if (args[0].equalsIgnoreCase("fill")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
						// Returning here skips every later block, none of which is for fill.
						return true;
					}

					if(player.hasPermission("ip.pets.games.ac")) {
						if (args[0].equalsIgnoreCase("ac")) {
							if(Pets.haspet.contains((player.getName()))) {
								// The ac queue admits only sizes 0 and 1. Trace: A takes team1 at
								// size 0, B takes team2 at size 1, and C at size 2 gets the outer
								// full message. Unlike fill, a name added here is not taken back
								// off the queue when both teams turn out to be taken.
								if(AppleClicker.queue.size() <= 1){
									AppleClicker.queue.add(player.getName());
									if(AppleClicker.team1.isEmpty()){
										if(Pets.stone.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1stone(player);
											appleClicker.show(player);
										}
										if(Pets.stonebrick.contains((player.getName()))) {
											AppleClicker.team1.add(player.getName());
											appleClicker.team1stonebrick(player);
											appleClicker.show(player);
										}
										if(Pets.grass.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1grass(player);
											appleClicker.show(player);
										}
										if(Pets.magma.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1magma(player);
											appleClicker.show(player);
										}
										if(Pets.apple.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1apple(player);
											appleClicker.show(player);
										}
										if(Pets.bread.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1bread(player);
											appleClicker.show(player);
										}
										if(Pets.cookie.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1cookie(player);
											appleClicker.show(player);
										}
										if(Pets.potato.contains((player.getName()))){
											AppleClicker.team1.add(player.getName());
											appleClicker.team1potato(player);
											appleClicker.show(player);
										}
									} else {
										if(AppleClicker.team2.isEmpty()){
											if(Pets.stone.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2stone(player);
												appleClicker.show(player);
											}
											if(Pets.stonebrick.contains((player.getName()))) {
												AppleClicker.team2.add(player.getName());
												appleClicker.team2stonebrick(player);
												appleClicker.show(player);
											}
											if(Pets.grass.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2grass(player);
												appleClicker.show(player);
											}
											if(Pets.magma.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2magma(player);
												appleClicker.show(player);
											}
											if(Pets.apple.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2apple(player);
												appleClicker.show(player);
											}
											if(Pets.bread.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2bread(player);
												appleClicker.show(player);
											}
											if(Pets.cookie.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2cookie(player);
												appleClicker.show(player);
											}
											if(Pets.potato.contains((player.getName()))){
												AppleClicker.team2.add(player.getName());
												appleClicker.team2potato(player);
												appleClicker.show(player);
											}
										} else {
											// Reached only if both teams are taken while the queue
											// holds at most one name.
											player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "Queue is full Please Try again later");
										}
									}
								} else {
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "Queue is full Please Try again later");
								}

							} else {
								player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You need a pet to join!");
							}
						}
					} else if (args[0].equalsIgnoreCase("ac")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}
					// change and confirm share one permission. A request is only the player's name
					// in the static cr list, which this class does not write to the file.
					if (player.hasPermission("ip.pets.changepet")) {
						if (args[0].equalsIgnoreCase("change")) {
							if(Pets.haspet.contains((player.getName()))) {
								// Asking twice does not add the name a second time, so a single
								// confirm clears the request.
								if(cr.contains((player.getName()))){
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "You have already requested to change your pet! Do " + ChatColor.DARK_AQUA + "/Pets Confirm" + ChatColor.RED + " to confirm!");
								} else {
									cr.add(player.getName());
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN  + "You have requested to change your pet! Do " + ChatColor.DARK_AQUA + "/Pets Confirm" + ChatColor.GREEN + " to confirm!");
								}
							} else {
								player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "You Don't have a pet! You can do " + ChatColor.DARK_AQUA + "/pets" + ChatColor.RED + " to open the menu with pets!");
							}
						}
						if (args[0].equalsIgnoreCase("confirm")) {
							if(Pets.haspet.contains((player.getName()))) {
								if(cr.contains((player.getName()))){
									// ArrayList.remove(Object) drops only the first match, so each
									// list is meant to hold a name at most once, as the contains
									// checks in onEnable keep it on load.
									Pets.haspet.remove(player.getName());
									//Blocks
									Pets.blocks.remove(player.getName());

									//Stone
									Pets.stone.remove(player.getName());

									//StoneBrick
									Pets.stonebrick.remove(player.getName());

									//Grass
									Pets.grass.remove(player.getName());

									//Magma
									Pets.magma.remove(player.getName());

									//Food
									Pets.food.remove(player.getName());

									//Apple
									Pets.apple.remove(player.getName());

									//Bread
									Pets.bread.remove(player.getName());

									//Cookie
									Pets.cookie.remove(player.getName());

									//Potato
									Pets.potato.remove(player.getName());

									cr.remove(player.getName());
									// The menu opens at once so a new pet can be picked; by now
									// haspet no longer holds the name, so the menu is not blocked
									// as owned.
									pets.show(player.getPlayer());
									// Stripped after the names have left the lists. The every-tick
									// task grants effects only from those lists, so the effects
									// stay off from the next tick on.
									player.removePotionEffect(PotionEffectType.REGENERATION);
									player.removePotionEffect(PotionEffectType.HEALTH_BOOST);
									player.removePotionEffect(PotionEffectType.SPEED);
									player.removePotionEffect(PotionEffectType.LUCK);
									player.removePotionEffect(PotionEffectType.FAST_DIGGING);
									player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
									player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN  + "You left Your pet!");
								} else {
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "You have not requested to change your pet.");
								}

							} else {
								player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED  + "You Don't have a pet! You can do " + ChatColor.DARK_AQUA + "/pets" + ChatColor.RED + " to open the menu with pets!");
							}
						}
					} else if (args[0].equalsIgnoreCase("change") || args[0].equalsIgnoreCase("confirm")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}

					if (player.hasPermission("ip.pets.help")) {
						if (args[0].equalsIgnoreCase("help")) {
							player.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-=-=-=-=-=->" + ChatColor.AQUA + ChatColor.BOLD + "> " + ChatColor.GOLD + " InventoryPets Help Page! " + ChatColor.AQUA + ChatColor.BOLD + " <" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "<-=-=-=-=-=-");
							// Empty GOLD strings serve as blank spacer lines between the entries.
							player.sendMessage(ChatColor.GOLD + "");
							player.sendMessage(ChatColor.GOLD + " /Pets Help" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Shows this List ");
							player.sendMessage(ChatColor.GOLD + " /Pets Games" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "A list with Pet Game ");
							player.sendMessage(ChatColor.GOLD + " /Pets Change" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Change Your Pet ");
							player.sendMessage(ChatColor.GOLD + " /Pets Bug" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Instructions how to report a bug ");
							player.sendMessage(ChatColor.GOLD + " /PP Help" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Help about Pet Points! ");
							player.sendMessage(ChatColor.GOLD + "");
							player.sendMessage(ChatColor.GOLD + "");
							player.sendMessage(ChatColor.GOLD + " ?pets <Game>" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Help about games");
							player.sendMessage(ChatColor.GOLD + "");
							player.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-=-=-=-=-=->" + ChatColor.AQUA + ChatColor.BOLD + "> " + ChatColor.GOLD + " InventoryPets Help Page! " + ChatColor.AQUA + ChatColor.BOLD + " <" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "<-=-=-=-=-=-");
						}
					} else if (args[0].equalsIgnoreCase("help")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}

					if (player.hasPermission("ip.pets.gamelist")) {
						if (args[0].equalsIgnoreCase("games")) {
							player.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-=-=-=-=-=->" + ChatColor.AQUA + ChatColor.BOLD + "> " + ChatColor.GOLD + " InventoryPets Help Page! " + ChatColor.AQUA + ChatColor.BOLD + " <" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "<-=-=-=-=-=-");
							player.sendMessage(ChatColor.GOLD + "");
							player.sendMessage(ChatColor.GOLD + " /Pets Fill" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Fill It!");
							player.sendMessage(ChatColor.GOLD + " /Pets Ac" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Apple Clicker!");
							player.sendMessage(ChatColor.GOLD + "");
							player.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-=-=-=-=-=->" + ChatColor.AQUA + ChatColor.BOLD + "> " + ChatColor.GOLD + " InventoryPets Help Page! " + ChatColor.AQUA + ChatColor.BOLD + " <" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "<-=-=-=-=-=-");
						}
					} else if (args[0].equalsIgnoreCase("games")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}

					if(player.hasPermission("ip.reloadconfig")){
						if (args[0].equalsIgnoreCase("reload")) {
							// reloadConfig reads config.yml from disk and saveConfig writes it
							// straight back. Disabling then runs onDisable, which appends the
							// balances, and enabling runs onEnable again, which adds missing
							// defaults, reloads the lists and starts fresh tasks. The static lists
							// keep their entries across both steps, which is why onEnable only
							// adds names not yet present.
							this.reloadConfig();
							this.saveConfig();
							Bukkit.getServer().getPluginManager().disablePlugin(this);
							Bukkit.getServer().getPluginManager().enablePlugin(this);
							player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN  + "Plugin was reloaded!");
						}
					} else if (args[0].equalsIgnoreCase("reload")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}

					if(player.hasPermission("ip.petpoints.shop")) {
						if (args[0].equalsIgnoreCase("shop")) {
							if(Pets.haspet.contains((player.getName()))){
								// Balances are keyed by player object, so the Player itself is
								// looked up; an owner with no balance entry gets the bank message
								// instead of the view.
								if(PP.petPoint.containsKey(player)) {
									petShop.show(player);
								} else {
									player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must have a bank in order to run this command!");

								}
							} else {
								player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must own a pet in order to run this command!");
							}
						}
					} else if (args[0].equalsIgnoreCase("shop")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}

					if(player.hasPermission("ip.bug")){
						if (args[0].equalsIgnoreCase("bug")) {
							// Ops and other players get different instructions.
							if(player.isOp()){
								player.sendMessage(ChatColor.RED + "Found a bug?");
								player.sendMessage(ChatColor.RED + "If so please send me a at the website you downloaded the plugin!");
							} else {
								player.sendMessage(ChatColor.RED + "Found a bug?");
								player.sendMessage(ChatColor.RED + "Please report it to an admin!");
							}
						}
					} else if (args[0].equalsIgnoreCase("bug")) {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
					}
				}
			}
		} else {
			// A player without ip.pets gets only this version line, whatever the arguments.
			player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY +"] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
		}

		return true;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		File f = new File("plugins/InventoryPets/playerData.yml");
		YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);

		// Reads only the joining player's stored balance, so balances held in memory for the
		// other players are left alone. A later line overwrites an earlier one.
		List<String> petp = yamlFile.getStringList("PetPoints");
		for (String str : petp) {
			String[] words = str.split(": ");
			// Lines for other players are skipped before parsing, so a malformed line for someone
			// else does not stop this one. Example: lines "p1: 250", "p2: x", "p1: 300" give p1 a
			// balance of 300 when p1 joins.
			if (!words[0].equals(e.getPlayer().getName())) continue;
			int balance = Integer.parseInt(words[1]);
			// The key is the Player looked up by name at join time, the same kind of key that the
			// shop subcommand tests with containsKey(player).
			PP.petPoint.put(Bukkit.getServer().getPlayer(words[0]), balance);
		}

		List<String> haspet = yamlFile.getStringList("HasPet");
		Pets.haspet.addAll(haspet);
	}

	@EventHandler
	public void onExit(PlayerQuitEvent e){
		// Loads the file fresh so the lines appended earlier are kept. Example: a player who quits
		// with 120 and later with 180 leaves "name: 120" then "name: 180", and the next join reads
		// 180.
		File f = new File("plugins/InventoryPets/playerData.yml");
		YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);
		Player p = e.getPlayer();
		// A quitting player without an entry in petPoint has nothing to save. Each quit appends
		// another line for that player instead of replacing the old one.
		if (!PP.petPoint.containsKey(p)) return;
		// This method does not remove the entry from PP.petPoint.
		String currentBalance = PP.petPoint.get(p).toString();
		List<String> petp = yamlFile.getStringList("PetPoints");
		petp.add(p.getName() + ": " + currentBalance);
		yamlFile.set("PetPoints", petp);
		try {
			yamlFile.save(f);
		} catch (IOException e1) {
			// A failed save is only printed, and the balance is not written for this quit.
			e1.printStackTrace();
		}

	}
}
