/* Stand-in for the host's (Bukkit's) Event: what the PluginManager hands to @EventHandler methods. */
package org.bukkit.event;

public abstract class Event {
}
