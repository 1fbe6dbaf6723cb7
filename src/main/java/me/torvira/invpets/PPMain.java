/*
 * Handles the "pp" command for pet point balances, with one branch for the server console, which
 * replies through the server logger, and one for players, which replies in chat and checks a
 * permission node per subcommand. Both branches read the same shared state: Pets.haspet holds
 * names of players who own a pet, and PP.petPoint maps online Player objects to their balances. An
 * entry in PP.petPoint is what the messages call a bank. Here balances change through
 * PP.newAccount, PP.addPoint or a direct put into PP.petPoint, and the StartingPP and PPperAdd
 * amounts come from the plugin config through Main.getInstance().
 */
package me.torvira.invpets;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PPMain implements CommandExecutor, Listener {
	@Override
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		// The console and player branches are separate ifs on the sender type, so a sender that is
		// neither gets no reply. An unknown first argument in either branch falls through every
		// subcommand check silently.
		if (cmd.getName().equalsIgnoreCase("pp") && sender instanceof ConsoleCommandSender) {
			Logger log = Bukkit.getLogger();
			//Comand Solid
			if(args.length == 0) {
  				log.info("§cPlease use /pp stats <player>");
			}else {
				//Set
				if(args[0].equalsIgnoreCase("set")){
					// Fewer than three arguments only print usage, and four or more match no case
					// and print nothing.
					if(args.length == 1){
						log.info("§cPlease use /pp set <player>");
					}
					if(args.length == 2){
						log.info("§cPlease use /pp set <ammount> <player>");
					}
					if(args.length == 3) {
						//Proper Setup
						if(!(Bukkit.getPlayerExact(args[2]) instanceof Player)){
							log.info("§bInventoryPets §7§l>> §cERROR!!!1!1!1!!1!!elevel!!! is " + args[2] + " player?");
						} else {
							Player targetPlayer = Bukkit.getPlayerExact(args[2]);
							if (Pets.haspet.contains(targetPlayer.getName())){
								// Pet ownership is looked up by name but the balance by the Player
								// object itself, so both must be present for any change.
								if (PP.petPoint.containsKey(targetPlayer)) {
									String currentBalance = PP.petPoint.get(targetPlayer).toString();
									// An args[1] that is not a whole number gets the usage line and
									// leaves the balance. The balance is replaced, not added to, so
									// "set 5" on a balance of 12 leaves 5.
									int num;
									try {
										num = Integer.parseInt(args[1]);
									} catch (NumberFormatException ex) {
										log.info("§cPlease use /pp set <ammount> <player>");
										return true;
									}
									PP.petPoint.put(targetPlayer, num);
									log.info("§bInventoryPets §7§l>> §a" + targetPlayer.getName() + " now has §2" + num + " §ainstead of §2" + currentBalance + " §aPet points!");
									targetPlayer.sendMessage("§bInventoryPets §7§l>> §aYou now have §2" + num + " §ainstead of §2" + currentBalance + " §aPet points.");
								}else {
									log.info("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " has not a bank!");
								}
							}else {
								log.info("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " Does not own a pet!");
							}
						}
					}
	  			}
				 
  				//Add
  				if(args[0].equalsIgnoreCase("add")){
  					if(args.length == 1){
  						log.info("§cPlease use /pp add <player>");
  					}if(args.length == 2) {
  						//Proper Setup
  						if(!(Bukkit.getPlayerExact(args[1]) instanceof Player)){  
  							log.info("§bInventoryPets §7§l>> §4ERROR: §cIs " + args[1] + " player?");
  						}else {
  							Player targetPlayer = Bukkit.getPlayerExact(args[1]);
							if (Pets.haspet.contains(targetPlayer.getName())){
								// The step comes from the PPperAdd config value, parsed on each
								// add, so with PPperAdd set to 3 a balance of 4 becomes 7 after
								// one add.
								int ppperadd = Integer.parseInt(Main.getInstance().getConfig().getString("PPperAdd"));
								if (PP.petPoint.containsKey(targetPlayer)) {
									PP.addPoint(targetPlayer, ppperadd);
									// The balance is read after addPoint so the messages report
									// the new total rather than the old one.
									String currentBalance = PP.petPoint.get(targetPlayer).toString();
									targetPlayer.sendMessage("§bInventoryPets §7§l>> §aYou now have §2" + currentBalance + " §aPet points!");
									log.info("§bInventoryPets §7§l>> §a" + targetPlayer.getName() + " has received a Pet point and now has §2" + currentBalance + " §aPet points!");
								}else {
									log.info("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " has not a bank!");
								}	
							}else {
								log.info("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " Does not own a pet!");
							}
  						}
  						
  					}
	  			}
	  			
	  			//Stats
	  			if(args[0].equalsIgnoreCase("stats")){
	  				//Proper Setup
	  				if(args.length < 2){
	  					log.info("§cPlease use /pp stats <player>");
	  				} else if(!(Bukkit.getServer().getPlayer(args[1]) instanceof Player)){
						// Unlike set and add, stats resolves the name with getPlayer, which Bukkit
						// matches loosely against online names, and the reply echoes args[1] as
						// typed rather than the resolved name.
						log.info("§c" + args[1] + " is not a player.");
					} else if(!PP.petPoint.containsKey(Bukkit.getServer().getPlayer(args[1]))){
						log.info("§bInventoryPets §7§l>> §c" + Bukkit.getServer().getPlayer(args[1]).getName() + " has not a bank!");
					} else {
						log.info("§a" + args[1] + "'s pet points are " + PP.checkPoint(Bukkit.getServer().getPlayer(args[1])) + ".");
					}
	  			}
	  			
	  			//Help
	  			if (args[0].equalsIgnoreCase("help")){
	  				// Console help lists the commands without any permission gate, unlike the
	  				// player help below.
	  				log.info("§7§m--------§7[§bInventoryPets§7]§m--------");
	  	  			log.info("");
	  	  			log.info("§6/PP Help §e-§6 Shows this List ");
	  	  			log.info("§6/PP Add [Player] §e-§6 Gives you 1 Pet Point");
	  	  			log.info("§6/PP Set <Number> [Player] §e-§6 Sets your Pet Points to whatever you want");
	  	  			log.info("§6/Pets Shop §e-§6 Opens the Pet Points Shop");
	  	  			log.info("");
	  	  			log.info("§7§m--------§7[§bInventoryPets§7]§m--------");
	  			}
			}
		}
		
		
		
		
		
		//PLAYER!!!!
		
		//Comand Solid
		if (cmd.getName().equalsIgnoreCase("pp") && sender instanceof Player) {
			// The instanceof test in the condition guarantees the cast succeeds.
			Player player = (Player) sender;
			if(args.length == 0) {
  				// A bare /pp either shows the balance or, for a pet owner with no bank yet, opens
  				// one.
  				if (Pets.haspet.contains(player.getName())){
					if (PP.petPoint.containsKey(player)) {
						String currentBalance = PP.petPoint.get(player).toString();
						player.sendMessage("§bInventoryPets §7§l>> §aYou have §2" + currentBalance + " §aPet points!");
					}else {
						
						// The first bare /pp opens the account and adds StartingPP without sending
						// anything, so the player sees the balance only on the next bare /pp. With
						// StartingPP 10, that balance includes the ten points added here.
						int startingpp = Integer.parseInt(Main.getInstance().getConfig().getString("StartingPP"));
						PP.newAccount(player);
						PP.addPoint(player, startingpp);
					}
				}else {
					player.sendMessage("§bInventoryPets §7§l>> §cYou must own a pet in order to run this command!");
				}
			}else {
				//Add
  				if(args[0].equalsIgnoreCase("add")){
					// Adding to oneself checks the ip.petpoints.add permission, then pet
					// ownership, then an existing bank, and replies with the first check that
					// fails.
					if(args.length == 1){
						if(player.hasPermission("ip.petpoints.add")){
							if (Pets.haspet.contains(player.getName())){
								if (PP.petPoint.containsKey(player)) {
									int ppperadd = Integer.parseInt(Main.getInstance().getConfig().getString("PPperAdd"));
									PP.addPoint(player, ppperadd);
									String currentBalance = PP.petPoint.get(player).toString();
									player.sendMessage("§bInventoryPets §7§l>> §aYou now have §2" + currentBalance + " §aPet points!");
								}else {
									player.sendMessage("§bInventoryPets §7§l>> §cYou must have a bank in order to run this command!");
								}
							}else {
								player.sendMessage("§bInventoryPets §7§l>> §cYou must own a pet in order to run this command!");
							}
						}else {
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}	
  					}
					// Adding to another player uses the separate ip.petpoints.add.others node, and
					// both the sender and the target get the new total.
					if(args.length == 2) {
						if(player.hasPermission("ip.petpoints.add.others")){
						if(!(Bukkit.getPlayerExact(args[1]) instanceof Player)){  
							player.sendMessage("§bInventoryPets §7§l>> §4ERROR: §cIs " + args[1] + " player?");
						}else {
							Player targetPlayer = Bukkit.getPlayerExact(args[1]);
							if (Pets.haspet.contains(targetPlayer.getName())){
								// PPperAdd is parsed before the bank check, so it is read even
								// when the target has no bank.
								int ppperadd = Integer.parseInt(Main.getInstance().getConfig().getString("PPperAdd"));
								if (PP.petPoint.containsKey(targetPlayer)) {
									PP.addPoint(targetPlayer, ppperadd);
									String currentBalance = PP.petPoint.get(targetPlayer).toString();
									targetPlayer.sendMessage("§bInventoryPets §7§l>> §aYou now have §2" + currentBalance + " §aPet points!");
									player.sendMessage("§bInventoryPets §7§l>> §a" + targetPlayer.getName() + " has received a Pet point and now has §2" + currentBalance + " §aPet points!");
								}else {
									player.sendMessage("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " has not a bank!");
								}	
							}else {
								player.sendMessage("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " Does not own a pet!");
							}
						}
						}else {
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}
					}
				}
				
				//Set
				if(args[0].equalsIgnoreCase("set")){
					// Here args[1] is the amount for the sender's own balance, while the
					// three-argument form below takes the amount first and the target name second.
					if(args.length == 2){
						if(player.hasPermission("ip.petpoints.set")){
							if (Pets.haspet.contains(player.getName())){
								if (PP.petPoint.containsKey(player)) {
									String currentBalance = PP.petPoint.get(player).toString();
									// A non-numeric amount gets the usage line, and the balance is
									// left unchanged.
									int num;
									try {
										num = Integer.parseInt(args[1]);
									} catch (NumberFormatException ex) {
										player.sendMessage("§cPlease use /pp set <ammount>");
										return true;
									}
									PP.petPoint.put(player, num);
									player.sendMessage("§bInventoryPets §7§l>> §aYou now have §2" + num + " §ainstead of §2" + currentBalance + " §aPet points!");
								}else {
									player.sendMessage("§bInventoryPets §7§l>> §cYou must have a bank in order to run this command!");
								}
							}else {
								player.sendMessage("§bInventoryPets §7§l>> §cYou must own a pet in order to run this command!");
							}
						}else {
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}
					}
					// Setting another player's balance needs ip.petpoints.set.others and follows
					// the same parse-then-replace steps as the console set.
					if(args.length == 3) {
						if(player.hasPermission("ip.petpoints.set.others")){
						//Proper Setup
						if(!(Bukkit.getPlayerExact(args[2]) instanceof Player)){
							player.sendMessage("§bInventoryPets §7§l>> §cERROR!!!1!1!1!!1!!elevel!!! is " + args[2] + " player?");
						} else {
							Player targetPlayer = Bukkit.getPlayerExact(args[2]);
							if (Pets.haspet.contains(targetPlayer.getName())){
								if (PP.petPoint.containsKey(targetPlayer)) {
									String currentBalance = PP.petPoint.get(targetPlayer).toString();
									int num;
									try {
										num = Integer.parseInt(args[1]);
									} catch (NumberFormatException ex) {
										player.sendMessage("§cPlease use /pp set <ammount> <player>");
										return true;
									}
									PP.petPoint.put(targetPlayer, num);
									player.sendMessage("§bInventoryPets §7§l>> §a" + targetPlayer.getName() + " now has §2" + num + " §ainstead of §2" + currentBalance + " §aPet points!");
									// The target is told who changed the balance, which the
									// console set leaves out.
									targetPlayer.sendMessage("§bInventoryPets §7§l>> §aYou now have §2" + num + " §ainstead of §2" + currentBalance + " §aPet points, because " + player.getName() + " changed your balance!");
								}else {
									player.sendMessage("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " has not a bank!");
								}
							}else {
								player.sendMessage("§bInventoryPets §7§l>> §c" + targetPlayer.getName() + " Does not own a pet!");
							}
						}
						}else {
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}
					}
	  			}
	  			//Help
  				if (args[0].equalsIgnoreCase("help")){
  						// Player help needs ip.petpoints.help and otherwise shows the same lines
  						// as the console help.
  						if(player.hasPermission("ip.petpoints.help")){
	  	  					player.sendMessage("§7§m--------§7[§bInventoryPets§7]§m--------");
	  	  	  				player.sendMessage("");
	  	  	  				player.sendMessage("§6/PP Help §e-§6 Shows this List ");
	  	  	  				player.sendMessage("§6/PP Add [Player] §e-§6 Gives you 1 Pet Point");
	  	  	  				player.sendMessage("§6/PP Set <Number> [Player] §e-§6 Sets your Pet Points to whatever you want");
	  	  	  				player.sendMessage("§6/Pets Shop §e-§6 Opens the Pet Points Shop");
	  	  	  				player.sendMessage("");
	  	  	  				player.sendMessage("§7§m--------§7[§bInventoryPets§7]§m--------");
						}else {
							player.sendMessage("§bInventoryPets §7§l>> §cNo permission");
						}
  	  	  			
  				}
			}
		}  
		// Returning true on every path, including usage errors and unknown subcommands, keeps
		// Bukkit from also printing the command's usage text.
		return true;
	}
}
