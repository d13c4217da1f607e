// Stand-in for the Bukkit 1.12 API (not the real server): a few enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DURABILITY, DIG_SPEED, PROTECTION_ENVIRONMENTAL;

	public static Enchantment getByName(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
