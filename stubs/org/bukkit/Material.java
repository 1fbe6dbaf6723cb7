/* Stand-in for the host's (Bukkit's) item types of the 1.12 era: only the ones this plug-in names. */
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, GLASS, SMOOTH_BRICK, MAGMA, STAINED_GLASS_PANE, APPLE, BREAD, COOKIE, POTATO_ITEM, COOKED_BEEF,
	PAPER, BOOK, BUCKET
}
