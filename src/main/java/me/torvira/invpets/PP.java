/*
 * Keeps each player's pet points in one static map keyed by Player object. newAccount and setPoint
 * create an entry. addPoint, removePoint, clearPoint and checkPoint unbox the stored value, so for
 * a player without an entry get returns null and they throw NullPointerException.
 */
package me.torvira.invpets;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PP {

	public static HashMap<Player, Integer> petPoint = new HashMap<Player, Integer>();

	//ADD
	public static void addPoint(Player player, int point) {
		int currentPoints = checkPoint(player);
		petPoint.put(player, currentPoints + point);
	}
	
	//SET
	public static void setPoint(Player player, int point) {
		petPoint.put(player, point);
	}
	
	//REMOVE
	public static void removePoint(Player player, int point) {
		int currentPoint = petPoint.get(player);
		petPoint.put(player, currentPoint - point);
	}
	
	//CLEAR PLAYER
	public static void clearPoint(Player player) {
		int currentPoint = petPoint.get(player);
		// Subtracting the value from itself stores zero and keeps the entry, while clearAll drops
		// every entry.
		petPoint.put(player, currentPoint - currentPoint);
	}
	
	//CLEAR ALL
	public static void clearAll() {
		 petPoint.clear();
	}
	
	//CHECK PLAYER
	public static int checkPoint(Player player) {
		return petPoint.get(player);
	}
	
	//NEW ACCOUNT
	public static void newAccount(Player player) {
        petPoint.put(player, 0);
        player.sendMessage(ChatColor.AQUA + "InventoryPets" + ChatColor.GRAY + ChatColor.BOLD + " >> " +ChatColor.GREEN + "Your account was succesfully created!");
	}
}
