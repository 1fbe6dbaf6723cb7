/*
 * Answers three help commands typed in chat by sending fixed lines to the sender alone and
 * cancelling the message, so it is not broadcast. The constructor registers the listener with the
 * given plugin.
 */
package me.torvira;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class ChatListener implements Listener{

	public ChatListener(final Plugin p) {
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	
	@EventHandler
	public void onQuestion(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String message = e.getMessage();
		// Each check matches the whole message, ignoring case, so "?PETS AC" matches but "?pets ac
		// now" does not. The checks are separate ifs, yet at most one can match a given message.
		if (message.equalsIgnoreCase("?pets")) {
			p.sendMessage("§cPlease use §3?Pets <Game>");
			p.sendMessage("§6Games List");
			p.sendMessage("§6-Fill");
			p.sendMessage("§6-Ac");
			e.setCancelled(true);
		}
		if (message.equalsIgnoreCase("?pets fill")) {
			p.sendMessage("§6Fill");
			p.sendMessage("");
			p.sendMessage("§6This game is 1v1(§c" + p.getName() + "§6 vs §cSomeone§6).");
			p.sendMessage("§6If you want to play this game, you have to buy a pet.");
			p.sendMessage("§6You can buy boosts for this minigame at §3/pets Shop§6.");
			p.sendMessage("§6In this game you have to click the §eYellow glass §6till you reach the §dPurple Glass§6.");
			e.setCancelled(true);
		}
		if (message.equalsIgnoreCase("?pets ac")) {
			p.sendMessage("§6Apple Clicker");
			p.sendMessage("");
			p.sendMessage("§6This game is 1v1(§c" + p.getName() + "§6 vs §cSomeone§6).");
			p.sendMessage("§6If you want to play this game, you have to buy a pet.");
			p.sendMessage("§6In this game you have to click the apple till you have a stack!");
			e.setCancelled(true);
		}
	}
}
