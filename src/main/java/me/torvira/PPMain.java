/*
 * Handles the pp command, which lets a player view their pet-point balance, add to it, or
 * overwrite it, for themselves or for another online player. Each request passes a chain of
 * checks: the sender must be a player holding ip.petpoints, and the affected player must appear by
 * name in Pets.haspet and have an entry in PP.petPoint, which is keyed by the Player object.
 * Balances are read from PP.petPoint, added to through PP.addPoint, and replaced with a direct put
 * for set. The StartingPP and PPperAdd amounts are read from the Main instance's config each time
 * they are needed.
 */
package me.torvira;

import me.torvira.invpets.PP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Has no fields of its own, so every balance it shows or changes is held in PP.petPoint rather
 * than in this class.
 */
public class PPMain implements CommandExecutor, Listener {

    
   
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       
        // Console and command-block senders stop here, and returning false lets Bukkit answer with
        // the command's usage text.
        if (!(sender instanceof Player)) {
            return false;
        }
        final Player player = (Player)sender;
        // Without ip.petpoints nothing is sent here, and the method falls through to the final
        // return false.
        if (player.hasPermission("ip.petpoints")){
        
            if (cmd.getName().equalsIgnoreCase("pp")  && sender instanceof Player) {
                // With no arguments the player is shown their balance. Any argument at all skips
                // this branch, even a word that is not a subcommand.
                if(args.length == 0){
                
                
                    // Pets.haspet is checked by name while PP.petPoint is checked by Player, so
                    // both entries must exist before the balance is shown.
                    if (Pets.haspet.contains(player.getName())){
                        if(PP.petPoint.containsKey(player)){
                            String currentBalance = PP.petPoint.get(player).toString();

                            player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You have " + ChatColor.DARK_GREEN + currentBalance + ChatColor.GREEN + " Pet points!");

                        }
                        else {
                            // On first use an account is opened and StartingPP is credited without
                            // any message, so the player must run /pp again to see the balance. A
                            // non-numeric StartingPP makes parseInt throw NumberFormatException,
                            // which this method does not catch.
                            int startingpp = Integer.parseInt(Main.getInstance().getConfig().getString("StartingPP"));
                            PP.newAccount(player);
                            PP.addPoint(player, startingpp);
                        }

                    }
                    else {
                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must own a pet in order to run this command!");
                    }
                    
                }
                else {

                    // For any non-empty arguments the five permission blocks below run one after
                    // another, each independent of the others, and each missing permission sends
                    // its own version line. For example, a player holding only ip.petpoints and
                    // ip.petpoints.help who types /pp help sees four version lines before the help
                    // page.
                    if (player.hasPermission("ip.petpoints.add")){
                        // Only "/pp add" with nothing after it credits the sender. Any other
                        // single word falls through here without a reply.
                        if(args.length ==1){
                            if (args[0].equalsIgnoreCase("add") ){
                                if (Pets.haspet.contains(player.getName())){
                                    
                                    if(PP.petPoint.containsKey(player)) {
                                      
                                        // The amount credited is the PPperAdd config value, read
                                        // on every call. For example, a balance of 5 and a
                                        // PPperAdd of "2" lead to "You now have 7".
                                        int ppperadd = Integer.parseInt(Main.getInstance().getConfig().getString("PPperAdd"));
                                        PP.addPoint(player, ppperadd);
                                        // The balance is read after addPoint, so the message shows
                                        // the new total.
                                        String currentBalance = PP.petPoint.get(player).toString();
                                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You now have " + ChatColor.DARK_GREEN + currentBalance + ChatColor.GREEN + " Pet points!");
                                       
                                    }
                                    else {
                                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must have a bank in order to run this command!");
                                    }
                                }
                                else {
                                    player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must own a pet in order to run this command!");
                                }
                                
                            }

                        }

                    }
                    else {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
                       }
                    // "/pp add <player>" credits another online player, and the sender needs no
                    // pet or bank of their own for this.
                    if (player.hasPermission("ip.petpoints.add.others")){
                        if(args.length ==2){
                            if (args[0].equalsIgnoreCase("add") ){
                                // getPlayerExact returns null when no online player has that name,
                                // so a name that matches no online player gets the ERROR line
                                // below.
                                Player targetPlayer = Bukkit.getPlayerExact(args[1]);
                                if (targetPlayer != null ){
                                    if (Pets.haspet.contains(targetPlayer.getName())){
                                        // PPperAdd is parsed before the bank check, so a
                                        // non-numeric config value throws even when the target has
                                        // no bank.
                                        int ppperadd = Integer.parseInt(Main.getInstance().getConfig().getString("PPperAdd"));
                                        
                                        if(PP.petPoint.containsKey(targetPlayer)) {
                                           
                                            PP.addPoint(targetPlayer, ppperadd);
                                            String currentBalance = PP.petPoint.get(targetPlayer).toString();
                                            targetPlayer.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You now have " + ChatColor.DARK_GREEN + currentBalance + ChatColor.GREEN + " Pet points!");
                                            // The target and the sender both receive the new
                                            // total, which is read after the add.
                                            player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + targetPlayer.getName() +" has received a Pet point and now has " + ChatColor.DARK_GREEN + currentBalance + ChatColor.GREEN + " Pet points!");
                                           
                                        }
                                        else {
                                            player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + targetPlayer.getName() +" has not a bank!");
                                        }
                                    }
                                    else {
                                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + targetPlayer.getName() +" Does not own a pet!");
                                    }
                                    

                                }
                                else {
                                    player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.DARK_RED +"ERROR" + ChatColor.RED + " is " + args[1] +" player?");
                                }
                            }
                            
                        }
                    }
                    else {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
                       }
                    
                    if (player.hasPermission("ip.petpoints.set")){
                        if(args.length ==2){
                            // "/pp set <amount>" replaces the sender's own balance outright rather
                            // than adding to it.
                            if (args[0].equalsIgnoreCase("set") ){
                                
                                if (Pets.haspet.contains(player.getName())){
                                    
                                    if(PP.petPoint.containsKey(player)) {
                                      
                                        // Read before the put so that the reply can show both the
                                        // old and the new balance. For example, a balance of 7
                                        // followed by "/pp set 20" replies "You now have 20
                                        // instead of 7".
                                        String currentBalance = PP.petPoint.get(player).toString();
                                        // The number is parsed before put, so an argument that is
                                        // not a number gets the usage line and leaves the stored
                                        // balance as it was. Negative values are stored as given.
                                        int num;
                                        try {
                                            num = Integer.parseInt(args[1]);
                                        } catch (NumberFormatException ex) {
                                            player.sendMessage(ChatColor.RED + "Please use /pp set <ammount>");
                                            return true;
                                        }
                                        PP.petPoint.put(player, num);
                                        
                                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You now have " + ChatColor.DARK_GREEN + num + ChatColor.GREEN + " instead of " + ChatColor.DARK_GREEN +currentBalance + ChatColor.GREEN + " Pet points!");
                                       
                                    }
                                    else {
                                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must have a bank in order to run this command!");
                                    }
                                }
                                else {
                                    player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + "You must own a pet in order to run this command!");
                                }
                                
                            }

                        }
                    }
                    else {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
                       }
                    if (player.hasPermission("ip.petpoints.set.others")){
                        // Here the amount comes before the name: "/pp set 20 <player>" puts 20 in
                        // args[1] and the name in args[2].
                        if(args.length ==3){
                            if (args[0].equalsIgnoreCase("set") ){
                                // The target is looked up and checked for a pet and a bank before
                                // the amount is parsed. An unknown name therefore gets the ERROR
                                // line even when the amount is not a number.
                                Player targetPlayer = Bukkit.getPlayerExact(args[2]);
                                if (targetPlayer != null ){
                               
                                    if (Pets.haspet.contains(targetPlayer.getName())){
                                        
                                        if(PP.petPoint.containsKey(targetPlayer)) {
                                           
                                          String currentBalance = PP.petPoint.get(targetPlayer).toString();
                                          int num;
                                          try {
                                              num = Integer.parseInt(args[1]);
                                          } catch (NumberFormatException ex) {
                                              player.sendMessage(ChatColor.RED + "Please use /pp set <ammount> <player>");
                                              return true;
                                          }
                                          PP.petPoint.put(targetPlayer, num);
                                           
                                            player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + targetPlayer.getName() +" now has " + ChatColor.DARK_GREEN + num + ChatColor.GREEN + " instead of " + ChatColor.DARK_GREEN +currentBalance + ChatColor.GREEN + " Pet points!");
                                            // The target is told the new and old values along with
                                            // the sender's name.
                                            targetPlayer.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GREEN + "You now have " + ChatColor.DARK_GREEN + num + ChatColor.GREEN + " instead of " + ChatColor.DARK_GREEN +currentBalance + ChatColor.GREEN + " Pet points, because " + player.getName() + " changed your balance!");
                                        }
                                        else {
                                            player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + targetPlayer.getName() +" has not a bank!");
                                        }
                                    }
                                    else {
                                        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.RED + targetPlayer.getName() +" Does not own a pet!");
                                    }
                                    

                                }
                                else {
                                    player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.DARK_RED +"ERROR!!!1!1!1!!1!!elevel!!!" + ChatColor.RED + " is " + args[2] +" player?");
                                }
                            }
                            
                        }
                    }
                    else {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
                       }



                   
                    // Only args[0] is compared, so "/pp help" with extra words still prints the
                    // page. args is never empty here because the zero-argument case took the other
                    // branch.
                    if (player.hasPermission("ip.petpoints.help")){
                        if(args[0].equalsIgnoreCase("help")){
                            player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH +"-=-=-=-=-=->" + ChatColor.AQUA + ChatColor.BOLD +"> " + ChatColor.GOLD + " InventoryPets Help Page! " + ChatColor.AQUA + ChatColor.BOLD +" <" + ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH +"<-=-=-=-=-=-");
                            // A colour code with no text after it sends a line that shows as
                            // blank, which spaces out the page.
                            player.sendMessage(ChatColor.GOLD+"");
                            player.sendMessage(ChatColor.GOLD+" /PP Help" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Shows this List ");
                            player.sendMessage(ChatColor.GOLD+" /PP Add [Player]" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Gives you 1 Pet Point");
                            player.sendMessage(ChatColor.GOLD+" /PP Set <Number> [Player]" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Sets your Pet Points to whatever you want");
                            player.sendMessage(ChatColor.GOLD+" /Pets Shop" + ChatColor.YELLOW + " - " + ChatColor.GOLD + "Opens the Pet Points Shop");
                            player.sendMessage(ChatColor.GOLD + "");
                            player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH +"-=-=-=-=-=->" + ChatColor.AQUA + ChatColor.BOLD +"> " + ChatColor.GOLD + " InventoryPets Help Page! " + ChatColor.AQUA + ChatColor.BOLD +" <" + ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH +"<-=-=-=-=-=-");
                            

                        }
                    }
                    else {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.5" + ChatColor.GRAY + "]");
                        
                    }
                }
                
                   

            // Reached by every pp request that did not return earlier. Returning true tells Bukkit
            // the command was handled, so no usage text is added even when no branch sent
            // anything.
            return true;
        }
        else {
            // Reached when this executor receives a command whose name is not pp. The player gets
            // a version line, and the method then returns false.
            player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " + ChatColor.GRAY + "[" + ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + "] " + ChatColor.RED + "Version" + ChatColor.GRAY + " [" + ChatColor.RED + "1.0.3" + ChatColor.GRAY + "]");
        }
        }
        return false;
    }
    
    
}
