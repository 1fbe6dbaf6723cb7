/* Stand-in for the host's (Bukkit's) PlayerQuitEvent: the player is still online while it runs. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
