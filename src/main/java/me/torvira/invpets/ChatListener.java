/*
 * Listens to chat once constructed, answering three fixed "?pets" help queries with private
 * messages to the sender and cancelling those messages. Every chat message, cancelled or not, then
 * has each "[pet]" token replaced with a coloured label. The label comes from the first Pets
 * collection, checked in a fixed order, that contains the sender's name, or is "Null" when none
 * does.
 */
package me.torvira.invpets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class ChatListener implements Listener {
	/**
	 * Registering in the constructor means that creating an instance with the plugin is what turns
	 * the handler on; a second instance would be registered as well and every reply would be sent
	 * twice.
	 */
	public ChatListener(Plugin p) {
		Bukkit.getServer().getPluginManager().registerEvents(this, p);	
		}
	@EventHandler  
	public void onQuestion(AsyncPlayerChatEvent e) { 
		Player p = e.getPlayer();
		String message = e.getMessage();

	    // The three queries compare the whole message ignoring case, so "?PETS Fill" matches but
	    // "?pets fill " with a trailing space or extra words does not.
	    if(message.equalsIgnoreCase("?pets")){
	    	p.sendMessage("§cPlease use §3?Pets <Game>");
	    	p.sendMessage("§6Games List");
	    	p.sendMessage("§6-Fill");
	    	p.sendMessage("§6-Ac");
	    	// Cancelling stops the query from being broadcast, while the replies above have
	    	// already gone to the sender alone.
	    	e.setCancelled(true);
	    }
	    
	    if(message.equalsIgnoreCase("?pets fill")){
	    	p.sendMessage("§6Fill");
	    	p.sendMessage("");
	    	p.sendMessage("§6This game is 1v1(§c" + p.getName() + "§6 vs §cSomeone§6).");
	    	p.sendMessage("§6If you want to play this game, you have to buy a pet.");
	    	p.sendMessage("§6You can buy boosts for this minigame at §3/pets Shop§6.");
	    	p.sendMessage("§6In this game you have to click the §eYellow glass §6till you reach the §dPurple Glass§6.");
	    	e.setCancelled(true);
	    }
	    
	    if(message.equalsIgnoreCase("?pets ac")){
	    	p.sendMessage("§6Apple Clicker");
	    	p.sendMessage("");
	    	p.sendMessage("§6This game is 1v1(§c" + p.getName() + "§6 vs §cSomeone§6).");
	    	p.sendMessage("§6If you want to play this game, you have to buy a pet.");
	    	p.sendMessage("§6In this game you have to click the apple till you have a stack!");
	    	e.setCancelled(true);
	    }
	  
	    
	    //////////////////////////Pets////////////////////////////
	    if(Pets.stone.contains(p.getName())) {
	    	// Only the first matching collection is used, so a name held in several gets the
	    	// earliest label in this chain. The replace swaps every "[pet]" occurrence, and the
	    	// trailing §f resets the colour for the text after it.
	    	message = message.replace("[pet]", "§7Stone§f");
		    e.setMessage(message);
	    }else if (Pets.stonebrick.contains(p.getName())) {
	    	message = message.replace("[pet]", "§7StoneBrick§f");
		    e.setMessage(message);
	    }else if (Pets.grass.contains(p.getName())) {
	    	message = message.replace("[pet]", "§aGrass§f");
		    e.setMessage(message);
	    } else if (Pets.magma.contains(p.getName())) {
	    	message = message.replace("[pet]", "§6Magma§f");
		    e.setMessage(message);
	    }else if (Pets.apple.contains(p.getName())) {
	    	message = message.replace("[pet]", "§cApple§f");
		    e.setMessage(message);
	    }else if (Pets.bread.contains(p.getName())) {
	    	message = message.replace("[pet]", "§6Bread§f");
		    e.setMessage(message);
	    } else if (Pets.cookie.contains(p.getName())) {
	    	message = message.replace("[pet]", "§6Co§7o§6kie§f");
		    e.setMessage(message);
	    }else if (Pets.potato.contains(p.getName())) {
	    	message = message.replace("[pet]", "§6Potato§f");
		    e.setMessage(message);
	    }else if (Pets.glass.contains(p.getName())) {
	    	message = message.replace("[pet]", "§7glass§f");
		    e.setMessage(message);
	    }else {
	    	message = message.replace("[pet]", "§cNull§f");
		    e.setMessage(message);
	    }
	}
}
