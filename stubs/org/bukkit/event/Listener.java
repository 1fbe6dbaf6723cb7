/* Stand-in for the host's (Bukkit's) Listener: marks a class whose @EventHandler methods get events. */
package org.bukkit.event;

public interface Listener {
}
