// Stand-in for the Bukkit 1.12 API (not the real server): the effects ItemI names.
package org.bukkit.potion;

public enum PotionEffectType {
	GLOWING, SPEED, INCREASE_DAMAGE, HARM, REGENERATION, LEVITATION, ABSORPTION, JUMP, HEALTH_BOOST
}
