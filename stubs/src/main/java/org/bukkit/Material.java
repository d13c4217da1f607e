// Stand-in for the Bukkit 1.12 API (not the real server): the materials ItemI names, and a few items.
package org.bukkit;

import java.util.Locale;

public enum Material {
	DIAMOND_BLOCK, EMERALD_BLOCK, IRON_BLOCK, LAPIS_BLOCK, REDSTONE_BLOCK, GOLD_BLOCK, COAL_BLOCK, QUARTZ_BLOCK,
	DIAMOND_ORE, EMERALD_ORE, IRON_ORE, LAPIS_ORE, REDSTONE_ORE, GOLD_ORE, COAL_ORE, QUARTZ_ORE, GLOWING_REDSTONE_ORE,
	STONE, DIAMOND, DIAMOND_SWORD;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static Material matchMaterial(String name) {
		return getMaterial(name.toUpperCase(Locale.ROOT).replace(' ', '_'));
	}
}
