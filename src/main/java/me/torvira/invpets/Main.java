/*
 * Runs a Bukkit plugin's lifecycle and its /pets command. On enable it writes default prices and
 * limits into config.yml, loads pet ownership and boost name lists from playerData.yml into static
 * lists held by Pets and PE, loads balances into PP.petPoint, and starts two repeating tasks. The
 * 100-tick task writes those lists back to playerData.yml and reapplies each pet's potion effects
 * to online owners, while the 15-tick task redraws the Race and AppleClicker views for players on
 * their teams. /pets sends its first argument to the pet menu, the minigame queues, pet change,
 * help, reload or the shop. Balances are appended to playerData.yml as "name: balance" lines when
 * a player quits and when the plugin disables, and are read back on enable and join, where the
 * last line for a name wins.
 */
package me.torvira.invpets;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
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
 * Main is both the plugin and the listener for its own join and quit handlers, registered at the
 * end of onEnable. The pets, race, pe, ac and cl fields are only assigned in onEnable, so
 * onCommand and the 15-tick task rely on onEnable having run first.
 */
public class Main extends JavaPlugin implements Listener{
	/**
	 * Holds the names of players who ran /pets change and have not yet confirmed. The contains
	 * check in the change branch adds each name at most once, and only the confirm branch removes
	 * it. Because the list is static, it keeps its contents across a disable and enable.
	 */
	public static ArrayList<String> cr = new ArrayList<String>();
	private Pets pets;
	private Race race;
	private PE pe;
	private AppleClicker ac;
	private ChatListener cl;
	/**
	 * Set at the start of list loading in onEnable and cleared at the end of onDisable, so
	 * getInstance returns null before the first enable and after a disable.
	 */
	private static Main instance;
	/**
	 * The steps run in this order: config defaults, stored name lists, balances, the /pp executor,
	 * effect clearing, broadcasts, game objects, listener registration and repeating tasks. The
	 * lists must be loaded before the first 100-tick run, because that task writes the in-memory
	 * lists over the stored ones and would otherwise save empty lists.
	 */
	public void onEnable(){
		// Default Config

		 String stoneprice = "StonePrice";
         // Every default is added as a String, for example "1000" rather than the number 1000, so
         // config.yml stores quoted text. addDefault sets only the fallback value and leaves any
         // value already in config.yml alone.
         getConfig().addDefault(stoneprice, "1000");
         // copyDefaults(true) makes the saveConfig call after the last default write each default
         // whose key is missing from config.yml, while keys the server owner has already set keep
         // their values.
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
         String glassprice = "GlassPrice";
         getConfig().addDefault(glassprice, "6000");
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
         getConfig().addDefault(allactiveboostson, "§cWatch out everybody someone bought all the Fill boosts!");
         getConfig().options().copyDefaults(true);
         // Bukkit configuration paths split on '.', so a key such as "Money->PP-Pack1Money" stays
         // a single top-level key despite its '-' and '>' characters.
         String mp1m = "Money->PP-Pack1Money";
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
         String pm1m = "PP->Money-Pack1Money";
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
         // Runs once, after every default has been added, so a fresh config.yml gets all the keys
         // in one write.
         saveConfig();

		 // The path is relative, so it resolves against the server's working directory. onDisable,
		 // onJoin and onExit build the same path. If the file is missing, loadConfiguration
		 // returns an empty configuration, and every getStringList call below then returns an
		 // empty list.
		 File f=new File("plugins/InventoryPets/playerData.yml");
	        //Config
	        final YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);
	        //HasPets
	       instance = this;
	        // Entries are player names, and each name is added to the matching static list only
	        // when that list does not hold it yet, so a reload lists each player once. The Players.*
	        // keys read here must match the keys the repeating task writes.
	        List<String> haspetplayers1 = yamlFile.getStringList("Players.HasPet");
			for(String name:haspetplayers1){
				if(!Pets.haspet.contains(name)) Pets.haspet.add(name);
			}
			//Blocks
			List<String> hasblocksplayers1 = yamlFile.getStringList("Players.Blocks");
			for(String name:hasblocksplayers1){
				if(!Pets.blocks.contains(name)) Pets.blocks.add(name);
			}
			//Food
			List<String> hasfoodplayers1 = yamlFile.getStringList("Players.Food");
			for(String name:hasfoodplayers1){
				if(!Pets.food.contains(name)) Pets.food.add(name);
			}
			List<String> hasstoneplayers1 = yamlFile.getStringList("Players.Stone");
			for(String name:hasstoneplayers1){
				if(!Pets.stone.contains(name)) Pets.stone.add(name);
			}
			List<String> hasstonebrickplayers1 = yamlFile.getStringList("Players.StoneBrick");
			for(String name:hasstonebrickplayers1){
				if(!Pets.stonebrick.contains(name)) Pets.stonebrick.add(name);
			}
			List<String> hasgrassplayers1 = yamlFile.getStringList("Players.Grass");
			for(String name:hasgrassplayers1){
				if(!Pets.grass.contains(name)) Pets.grass.add(name);
			}
			List<String> hasmagmaplayers1 = yamlFile.getStringList("Players.Magma");
			for(String name:hasmagmaplayers1){
				if(!Pets.magma.contains(name)) Pets.magma.add(name);
			}
			List<String> hasglassplayers1 = yamlFile.getStringList("Players.Glass");
			for(String name:hasglassplayers1){
				if(!Pets.glass.contains(name)) Pets.glass.add(name);
			}	
			List<String> hasappleplayers1 = yamlFile.getStringList("Players.Apple");
			for(String name:hasappleplayers1){
				if(!Pets.apple.contains(name)) Pets.apple.add(name);
			}
			List<String> hasbreadplayers1 = yamlFile.getStringList("Players.Bread");
			for(String name:hasbreadplayers1){
				if(!Pets.bread.contains(name)) Pets.bread.add(name);
			}
			List<String> hascookieplayers1 = yamlFile.getStringList("Players.Cookie");
			for(String name:hascookieplayers1){
				if(!Pets.cookie.contains(name)) Pets.cookie.add(name);
			}
			List<String> haspotatoplayers1 = yamlFile.getStringList("Players.Potato");
			for(String name:haspotatoplayers1){
				if(!Pets.potato.contains(name)) Pets.potato.add(name);
			}
			// The four boost lists sit under the nested Players.FillBoost section. Each Boost2 to
			// Boost5 key holds names and is read into the matching PE list.
			List<String> hasfboost2players1 = yamlFile.getStringList("Players.FillBoost.Boost2");
			for(String name:hasfboost2players1){
				if(!PE.fillboost2.contains(name)) PE.fillboost2.add(name);
			}
			List<String> hasfboost3players1 = yamlFile.getStringList("Players.FillBoost.Boost3");
			for(String name:hasfboost3players1){
				if(!PE.fillboost3.contains(name)) PE.fillboost3.add(name);
			}
			List<String> hasfboost4players1 = yamlFile.getStringList("Players.FillBoost.Boost4");
			for(String name:hasfboost4players1){
				if(!PE.fillboost4.contains(name)) PE.fillboost4.add(name);
			}
			List<String> hasfboost5players1 = yamlFile.getStringList("Players.FillBoost.Boost5");
			for(String name:hasfboost5players1){
				if(!PE.fillboost5.contains(name)) PE.fillboost5.add(name);
			}
		    // Each PetPoints entry has the form "name: balance", split on ": ", so "Alex: 250"
		    // gives the key name "Alex" and the balance 250. A balance that is not an integer
		    // throws NumberFormatException here, and a line without ": " throws
		    // ArrayIndexOutOfBoundsException, either of which stops onEnable partway. Only players
		    // online under exactly that name get the balance; the others get theirs when they join.
		    List<String> petp = yamlFile.getStringList("PetPoints");
		      for (String str : petp) {
		          String[] words = str.split(": ");
		          int balance = Integer.parseInt(words[1]);

		          if(Bukkit.getPlayerExact(words[0]) != null) PP.petPoint.put(Bukkit.getPlayerExact(words[0]), balance);
		      }
		      // Binds /pp to a new PPMain each time the plugin enables, so a reload replaces the
		      // previous executor.
		      getCommand("pp").setExecutor(new PPMain());
	        // Removes the eight effect types that the 100-tick task applies, from every online
	        // player, pet owner or not, and whatever their source. Owners get their effects back
	        // on the task's first run.
	        for(Player all: Bukkit.getServer().getOnlinePlayers()){
	        	all.removePotionEffect(PotionEffectType.REGENERATION);
	        	all.removePotionEffect(PotionEffectType.HEALTH_BOOST);
	        	all.removePotionEffect(PotionEffectType.SPEED);
	        	all.removePotionEffect(PotionEffectType.LUCK);
	        	all.removePotionEffect(PotionEffectType.FAST_DIGGING);
	        	all.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
	        	all.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
	        	all.removePotionEffect(PotionEffectType.INVISIBILITY);
	        }
			// These broadcasts reach all online players on every enable, including each reload run
			// through /pets reload.
			Bukkit.broadcastMessage("§bInventoryPets §7§l>> §aThe server is Using §bInventory Pets§a!");
			Bukkit.broadcastMessage("§bInventoryPets §7§l>> §aThank you for downloading my plugin!");
			// Vault is checked only to choose the message, and nothing else in this method depends
			// on the result.
			if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
				Bukkit.broadcastMessage("§bInventoryPets §7§l>> §6Vault §ais Enabled, So Player will get their money!");
			}else{
				Bukkit.broadcastMessage("§bInventoryPets §7§l>> §6Vault §cis Disabled or Not installed, Plugin will not work!");
			}
			// Each game object receives this plugin and is created after the static lists are
			// filled. onCommand and the 15-tick task call into these fields.
			pets = new Pets(this);
			race = new Race(this);
			pe = new PE(this);
			ac = new AppleClicker(this);
			cl = new ChatListener(this);
			// Registers onJoin and onExit. The reload branches disable the plugin first, which
			// unregisters them, so a re-enable leaves one registration.
			Bukkit.getServer().getPluginManager().registerEvents(this,this);
			//Repeating tasks
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
				@Override
				public void run(){
					// Each save writes the whole yamlFile, including the keys set in earlier steps
					// of the same run. PetPoints is read from the file again, so the lines that
					// onExit appended since the enable are kept.
					yamlFile.set("Players.HasPet", Pets.haspet);
					yamlFile.set("PetPoints", YamlConfiguration.loadConfiguration(f).getStringList("PetPoints"));
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Blocks", Pets.blocks);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Food", Pets.food);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Stone", Pets.stone);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.StoneBrick", Pets.stonebrick);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Grass", Pets.grass);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Magma", Pets.magma);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Glass", Pets.glass);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Apple", Pets.apple);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Bread", Pets.bread);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Cookie", Pets.cookie);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.Potato", Pets.potato);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.FillBoost.Boost2", PE.fillboost2);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.FillBoost.Boost3", PE.fillboost3);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.FillBoost.Boost4", PE.fillboost4);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					yamlFile.set("Players.FillBoost.Boost5", PE.fillboost5);
					try {
						yamlFile.save(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Owners who are offline have no player to give effects to; the others still get theirs.
					for(String s: Pets.apple){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000, 2));
					}
					for(String s: Pets.bread){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1000000, 0));
					}
					for(String s: Pets.cookie){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000, 0));
					}
					for(String s: Pets.potato){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 1000000, 0));
					}
					for(String s: Pets.stone){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1000000, 1));
					}
					for(String s: Pets.stonebrick){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000, 0));
					}
					for(String s: Pets.grass){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000, 0));
					}
					for(String s: Pets.magma){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1000000, 0));
					}
					for(String s: Pets.glass){
						// Invisibility lasts only 25 ticks against the 100-tick period, so a glass
						// owner is invisible for about 1.25 s out of each 5 s cycle.
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 25, 0));
					}
					for(String s: Pets.blocks){
						// The blocks list gets Haste at amplifier 0, and the stone list above gets
						// it at amplifier 1. Likewise food, apple and haspet all apply
						// Regeneration, at amplifiers 1, 2 and 0.
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1000000, 0));
					}
					for(String s: Pets.food){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000, 1));
					}
					for(String s: Pets.haspet){
						if(Bukkit.getPlayer(s) != null) Bukkit.getPlayer(s).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000, 0));
					}
				}
			},0, 100);
			// This runs every 15 ticks (0.75 s). clearAdded runs on both games before show is
			// called for every name on either team whose player is online.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
				@Override
				public void run(){
					race.clearAdded();
					ac.clearAdded();
					for(String s: Race.team1){
						if(Bukkit.getPlayer(s) != null) race.show(Bukkit.getPlayer(s));
					}
					for(String s: Race.team2){
						if(Bukkit.getPlayer(s) != null) race.show(Bukkit.getPlayer(s));
					}
					for(String s: AppleClicker.team1){
						if(Bukkit.getPlayer(s) != null) ac.show(Bukkit.getPlayer(s));
					}
					for(String s: AppleClicker.team2){
						if(Bukkit.getPlayer(s) != null) ac.show(Bukkit.getPlayer(s));
					}
				}
			},0, 15);
	}
	/**
	 * Loads the file fresh from disk, then appends one "name: balance" line for each entry in
	 * PP.petPoint and saves after each append. For example, a file holding ["Alex: 10"] with Alex
	 * at 40 in memory becomes ["Alex: 10", "Alex: 40"]. Both readers apply lines in order, so Alex
	 * gets 40 back.
	 */
	public void onDisable(){

        File f=new File("plugins/InventoryPets/playerData.yml");
        final YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);


         // Save the PP at Server stop

        for(OfflinePlayer p: PP.petPoint.keySet()) {
            String currentBalance = PP.petPoint.get(p).toString();

            // Reads the list back from the same in-memory yamlFile on each pass, so each player's
            // line is added to the lines appended earlier in this loop.
            List<String> petp = yamlFile.getStringList("PetPoints");
            petp.add(p.getName() + ": " + currentBalance);

            yamlFile.set("PetPoints", petp);
            try {
              yamlFile.save(f);
            } catch (IOException e) {
              e.printStackTrace();
            }
        }
        // Cleared after the balances are saved, so getInstance returns null until the next
        // onEnable.
        instance = null;
	}
	/**
	 * Returns the plugin object stored by onEnable, or null when the plugin is not enabled.
	 */
	public static Main getInstance()
	{
		return instance;
	}
		/**
		 * Handles only the "pets" command, with one branch for the console and one for players.
		 * Any other sender, such as a command block, gets no reply. The method always returns
		 * true, so Bukkit never prints the command's usage text.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			// The sub-argument checks are separate if statements, but their names differ, so at
			// most one matches. An unknown argument prints nothing.
			if(cmd.getName().equalsIgnoreCase("pets") && sender instanceof ConsoleCommandSender){
				Logger log = Bukkit.getLogger();
				if(args.length == 0){
					log.info("§bInventoryPets §7§l>> §cOnly players can open the pet menu.");
				}else{if(args[0].equalsIgnoreCase("fill")){
					log.info("§bInventoryPets §7§l>> §cOnly players can play minigames.");
				}if(args[0].equalsIgnoreCase("ac")){
					log.info("§bInventoryPets §7§l>> §cOnly players can play minigames.");
				}if(args[0].equalsIgnoreCase("change")){
					log.info("§bInventoryPets §7§l>> §cUmmm.. what the heck?");
				}if(args[0].equalsIgnoreCase("help")){
					log.info("§7§m--------§7[§bInventoryPets§7]§m--------");
					log.info("");
					log.info("§6/Pets Help §e-§6 Shows this List ");
					log.info("§6/Pets Games §e-§6 A list with Pet Game ");
					log.info("§6/Pets Change §e-§6 Change Your Pet ");
					log.info("§6/Pets Paint §e-§6 Paint your pet §c(coming soon) " );
					log.info("§6/PP Help §e-§6 Help about Pet Points!");
					log.info("");
					log.info("");
					log.info("§6?pets <Game> §e-§6 Help about games");
					log.info("");
					log.info("§7§m--------§7[§bInventoryPets§7]§m--------");
				}if(args[0].equalsIgnoreCase("games")){
					log.info("§7§m--------§7[§bInventoryPets§7]§m--------");
					log.info("");
					log.info("§6/Pets Fill §e-§6 Fill It!");
					log.info("§6/Pets Ac §e-§6 Apple Clicker!");
					log.info("");
					log.info("§7§m--------§7[§bInventoryPets§7]§m--------");
				}if(args[0].equalsIgnoreCase("reload")){
					// reloadConfig rereads config.yml and saveConfig writes it back. disablePlugin
					// then runs onDisable, which appends the balances and clears instance, and
					// cancels this plugin's tasks. enablePlugin runs onEnable again, which
					// restores defaults, reloads the lists and schedules a single new pair of
					// tasks.
					this.reloadConfig();
					this.saveConfig();
					Bukkit.getServer().getPluginManager().disablePlugin(this);
					Bukkit.getServer().getPluginManager().enablePlugin(this);
					log.info("§bInventoryPets §7§l>> §aPlugin was reloaded!");
				}if(args[0].equalsIgnoreCase("shop")){
					log.info("§bInventoryPets §7§l>> §cYou cannot open the shop from console");
				}
			}
			}if(cmd.getName().equalsIgnoreCase("pets") && sender instanceof Player){
				Player player = (Player) sender;
				// With no argument, the menu opens only for players without a pet, so owners must
				// go through change and confirm first.
				if(args.length == 0){
					if(player.hasPermission("ip.pets")){
						if(Pets.haspet.contains(player.getName())){
							player.sendMessage("§bInventoryPets §7§l>> §cYou already have a pet! Do §3/Pets Change§c To change your pet!");
						}else{
							pets.show(player);		
					}
				}else{player.sendMessage("§bInventoryPets §7§l>> §cNo permission");	
				}
			}else{
					if(args[0].equalsIgnoreCase("fill")){
						if(player.hasPermission("ip.pets.games.fill")){
							if(Pets.haspet.contains(player.getName())){
								// A join goes through while the queue holds 0, 1 or 2 names. The
								// name is queued before team placement, and taken off again when
								// both teams are full. team1 is filled first, and team2 only while
								// it is empty.
								if(Race.queue.size() <= 2){
									Race.queue.add(player.getName());
									// Each of the nine pet checks runs on its own, so for every
									// pet list that holds the name, the name is put on team1 and
									// the matching Race setup method and view run.
									if(Race.team1.isEmpty()){
										if(Pets.stone.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1stone(player);
											race.show(player);
										}
										if(Pets.stonebrick.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1stonebrick(player);
											race.show(player);
										}
										if(Pets.grass.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1grass(player);
											race.show(player);
										}
										if(Pets.magma.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1magma(player);
											race.show(player);
										}
										if(Pets.glass.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1glass(player);
											race.show(player);
										}
										if(Pets.apple.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1apple(player);
											race.show(player);
										}
										if(Pets.bread.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1bread(player);
											race.show(player);
										}
										if(Pets.cookie.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1cookie(player);
											race.show(player);
										}
										if(Pets.potato.contains(player.getName())){
											Race.team1.add(player.getName());
											race.team1potato(player);
											race.show(player);
										}
									}else{
										if(Race.team2.isEmpty()){
											if(Pets.stone.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2stone(player);
												race.show(player);
											}
											if(Pets.stonebrick.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2stonebrick(player);
												race.show(player);
											}
											if(Pets.grass.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2grass(player);
												race.show(player);
											}
											if(Pets.magma.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2magma(player);
												race.show(player);
											}
											if(Pets.glass.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2glass(player);
												race.show(player);
											}
											if(Pets.apple.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2apple(player);
												race.show(player);
											}
											if(Pets.bread.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2bread(player);
												race.show(player);
											}
											if(Pets.cookie.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2cookie(player);
												race.show(player);
											}
											if(Pets.potato.contains(player.getName())){
												Race.team2.add(player.getName());
												race.team2potato(player);
												race.show(player);
											}
										}else{
											// When both teams are taken, the name just queued is
											// removed again, so the queue size stays the same. For
											// example, with 2 names queued, a third join passes
											// the size check, raises the count to 3, and is
											// dropped back to 2.
											Race.queue.remove(player.getName());
											player.sendMessage("§bInventoryPets §7§l>> §cQueue is full Please Try again later");
										}
									}
								}else{
									// Reached when the queue already holds 3 or more names.
									player.sendMessage("§bInventoryPets §7§l>> §cQueue is full Please Try again later");
								}
							}else{
								player.sendMessage("§bInventoryPets §7§l>> §cYou need a pet to join!");
							}
						}else{
							player.sendMessage("§bInventoryPets §7§l>> §cNo permissions");
						}
					}
					if(args[0].equalsIgnoreCase("ac")){
						if(player.hasPermission("ip.pets.games.ac")){
							if(Pets.haspet.contains(player.getName())){
								// Apple Clicker admits a join only while 0 or 1 names are queued,
								// then places the player with the same team1-then-team2 rule as
								// Fill.
								if(AppleClicker.queue.size() <= 1){
									AppleClicker.queue.add(player.getName());
									if(AppleClicker.team1.isEmpty()){
										if(Pets.stone.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1stone(player);
											ac.show(player);
										}
										if(Pets.stonebrick.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1stonebrick(player);
											ac.show(player);
										}
										if(Pets.grass.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1grass(player);
											ac.show(player);
										}
										if(Pets.magma.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1magma(player);
											ac.show(player);
										}
										if(Pets.glass.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1glass(player);
											ac.show(player);
										}
										if(Pets.apple.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1apple(player);
											ac.show(player);
										}
										if(Pets.bread.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1bread(player);
											ac.show(player);
										}
										if(Pets.cookie.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1cookie(player);
											ac.show(player);
										}
										if(Pets.potato.contains(player.getName())){
											AppleClicker.team1.add(player.getName());
											ac.team1potato(player);
											ac.show(player);
										}
									}else{
										if(AppleClicker.team2.isEmpty()){
											if(Pets.stone.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2stone(player);
												ac.show(player);
											}
											if(Pets.stonebrick.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2stonebrick(player);
												ac.show(player);
											}
											if(Pets.grass.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2grass(player);
												ac.show(player);
											}
											if(Pets.magma.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2magma(player);
												ac.show(player);
											}
											if(Pets.glass.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2glass(player);
												ac.show(player);
											}
											if(Pets.apple.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2apple(player);
												ac.show(player);
											}
											if(Pets.bread.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2bread(player);
												ac.show(player);
											}
											if(Pets.cookie.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2cookie(player);
												ac.show(player);
											}
											if(Pets.potato.contains(player.getName())){
												AppleClicker.team2.add(player.getName());
												ac.team2potato(player);
												ac.show(player);
											}
										}else{
											player.sendMessage("§bInventoryPets §7§l>> §cQueue is full Please Try again later");
										}
									}
								}else{
									player.sendMessage("§bInventoryPets §7§l>> §cQueue is full Please Try again later");
								}
							}else{
								player.sendMessage("§bInventoryPets §7§l>> §cYou need a pet to join!");
							}
						}else{
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}
					}if(args[0].equalsIgnoreCase("change")){
						// This is the first step of changing a pet: it only records the request in
						// cr, and the pet itself stays until /pets confirm.
						if(player.hasPermission("ip.pets.changepet")){
							if(Pets.haspet.contains(player.getName())){
								if(cr.contains(player.getName())){
									player.sendMessage("§bInventoryPets §7§l>> §cYou have already requested to change your pet! Do §3/Pets Confirm§c to confirm!");
								}else{
									cr.add(player.getName());
									player.sendMessage("§bInventoryPets §7§l>> §aYou have requested to change your pet! Do §3/Pets Confirm §ato confirm!");
								}
							}else{
									player.sendMessage("§bInventoryPets §7§l>> §cYou Don't have a pet! You can do §3/pets§c to open the menu with pets!");
							}
						}else{player.sendMessage("§bInventoryPets §7§l>> §cNo permission");}
					}if(args[0].equalsIgnoreCase("confirm")){
						// Confirm has no permission check of its own. It needs a pet and a pending
						// entry in cr, which in this file only the change branch adds.
						if(Pets.haspet.contains(player.getName())){
							if(cr.contains(player.getName())){
								// Removes the name from all twelve Pets lists before the next
								// 100-tick run, so that run neither reapplies the old effects nor
								// saves the old ownership to the file.
								Pets.haspet.remove(player.getName()); 
								Pets.blocks.remove(player.getName());
								Pets.stone.remove(player.getName());
								Pets.stonebrick.remove(player.getName());
								Pets.grass.remove(player.getName());
								Pets.magma.remove(player.getName());
								Pets.glass.remove(player.getName());
								Pets.food.remove(player.getName());
								Pets.apple.remove(player.getName());
								Pets.bread.remove(player.getName());
								Pets.cookie.remove(player.getName());
								Pets.potato.remove(player.getName());
								cr.remove(player.getName());
								pets.show(player.getPlayer());
								// Removes the same eight effect types that onEnable clears, which
								// covers every type the 100-tick task applies.
								player.removePotionEffect(PotionEffectType.REGENERATION);
					        	player.removePotionEffect(PotionEffectType.HEALTH_BOOST);
					        	player.removePotionEffect(PotionEffectType.SPEED);
					        	player.removePotionEffect(PotionEffectType.LUCK);
					        	player.removePotionEffect(PotionEffectType.FAST_DIGGING);
					        	player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
					        	player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
					        	player.removePotionEffect(PotionEffectType.INVISIBILITY);
								player.sendMessage("§bInventoryPets §7§l>> §aYou left Your pet!");
							}else{
								player.sendMessage("§bInventoryPets §7§l>> §cYou have not requested to change your pet.");
							}
						}else{
							player.sendMessage("§bInventoryPets §7§l>> §cYou Don't have a pet! You can do §e/pets§c to open the menu with pets!");
						}
					}if(args[0].equalsIgnoreCase("help")){
						if(player.hasPermission("ip.pets.help")){
							player.sendMessage("§7§m--------§7[§bInventoryPets§7]§m--------");
							player.sendMessage("");
							player.sendMessage("§6/Pets Help §e-§6 Shows this List ");
							player.sendMessage("§6/Pets Games §e-§6 A list with Pet Game ");
							player.sendMessage("§6/Pets Change §e-§6 Change Your Pet ");
							player.sendMessage("§6/Pets Paint §e-§6 Paint your pet §c(Coming Soon)" );
							player.sendMessage("§6/PP Help §e-§6 Help about Pet Points!");
							player.sendMessage("");
							player.sendMessage("");
							player.sendMessage("§6?pets <Game> §e-§6 Help about games");
							player.sendMessage("");
							player.sendMessage("§7§m--------§7[§bInventoryPets§7]§m--------");
					}else{
						player.sendMessage("§bInventoryPets §7§l>> §cNo Permission");
					}
					}if(args[0].equalsIgnoreCase("games")){
						if(player.hasPermission("ip.pets.gamelist")){
							player.sendMessage("§7§m--------§7[§bInventoryPets§7]§m--------");
							player.sendMessage("");
							player.sendMessage("§6/Pets Fill §e-§6 Fill It!");
							player.sendMessage("§6/Pets Ac §e-§6 Apple Clicker!");
							player.sendMessage("");
							player.sendMessage("§7§m--------§7[§bInventoryPets§7]§m--------");
						}else{player.sendMessage("§bInventoryPets §7§l>> §cNo permission");}
					}if(args[0].equalsIgnoreCase("reload")){
						// Runs the same reload sequence as the console branch, but only for
						// players with ip.reloadconfig.
						if(player.hasPermission("ip.reloadconfig")){
							this.reloadConfig();
							this.saveConfig();
							Bukkit.getServer().getPluginManager().disablePlugin(this);
							Bukkit.getServer().getPluginManager().enablePlugin(this);
							player.sendMessage("§bInventoryPets §7§l>> §aPlugin was reloaded!");
						}else{
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}
					}if(args[0].equalsIgnoreCase("shop")){
							// Opening the shop needs the permission, a pet, and an entry in
							// PP.petPoint keyed by this Player object. In this file such entries
							// come only from a PetPoints line for the name, read in onEnable or
							// onJoin.
							if(player.hasPermission("ip.petpoints.shop")){
								if(Pets.haspet.contains(player.getName())){
									if(PP.petPoint.containsKey(player)){
										pe.show(player);
									}else{
										player.sendMessage("§bInventoryPets §7§l>> §cYou must have a bank in order to run this command!");
									}
								}else{
									player.sendMessage("§bInventoryPets §7§l>> §cYou must own a pet in order to run this command!");
								}
							}else{
								player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
							}
					}
				}
			}
		// Every path ends here, including failed permission checks, which have already sent their
		// own message.
		return true;
	}
		
		/**
		 * Reloads the joining player's balance and the stored HasPet list each time a player joins.
		 */
		@EventHandler
		public void onJoin(PlayerJoinEvent e){
			// Loads the file fresh on each join, so it sees the lines that onExit and onDisable
			// appended since the plugin enabled.
			File f=new File("plugins/InventoryPets/playerData.yml");
			//Config
			YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);
			List<String> petp = yamlFile.getStringList("PetPoints");
	          // Only the joining player's own lines are read, and a later line overwrites an earlier
	          // one in PP.petPoint. For example, ["Alex: 10", "Alex: 40"] leaves 40. Other players'
	          // balances held in memory are left alone.
	          for (String str : petp) {
	              String[] words = str.split(": ");
	              // A line whose name part differs is skipped before words[1] is read, so another
	              // player's malformed line does not throw here.
	              if(!words[0].equals(e.getPlayer().getName())) continue;
	              int balance = Integer.parseInt(words[1]);

	              // The value is keyed by the Player object found under the joining name, the same
	              // kind of key that the shop check in onCommand and onExit look up.
	              PP.petPoint.put(Bukkit.getServer().getPlayer(words[0]), balance);
	          }
			List<String> haspet = yamlFile.getStringList("HasPet");
			Pets.haspet.addAll(haspet);
			}
		@EventHandler
		 public void onExit(PlayerQuitEvent e) { // If a player leaves save his pet points to the file
			   // Loads the file fresh on each quit, so the append builds on whatever the repeating
			   // task and earlier quits last saved.
			   File f=new File("plugins/InventoryPets/playerData.yml");
			   //Config
			   YamlConfiguration yamlFile = YamlConfiguration.loadConfiguration(f);
		    Player p = e.getPlayer();
		      	// Players with no balance entry write nothing. A balance of 0 still counts as an
		      	// entry and is written, because only the key is checked.
		      	if(!PP.petPoint.containsKey(p)){
		      		return;
		      	}
		      	String currentBalance = PP.petPoint.get(p).toString();

		        List<String> petp = yamlFile.getStringList("PetPoints");
		        // Appends rather than replaces: a file holding ["Alex: 10"] with Alex quitting at
		        // 25 becomes ["Alex: 10", "Alex: 25"], and the next join reads 25.
		        petp.add(p.getName() + ": " + currentBalance);

		        yamlFile.set("PetPoints", petp);

		      try {
		          yamlFile.save(f);
		        } catch (IOException e1) {
		          e1.printStackTrace();
		        }

		  }

}
