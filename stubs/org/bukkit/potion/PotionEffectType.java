/* Stand-in for the host's (Bukkit's) potion effect types: the ones this plug-in names. */
package org.bukkit.potion;

public enum PotionEffectType {
	REGENERATION, HEALTH_BOOST, SPEED, LUCK, FAST_DIGGING, DAMAGE_RESISTANCE, FIRE_RESISTANCE, INVISIBILITY
}
