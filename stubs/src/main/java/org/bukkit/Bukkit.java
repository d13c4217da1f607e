// Stand-in for the Bukkit 1.12 API (not the real server): only what ItemI calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	public static Inventory createInventory(Player holder, int size, String title) {
		return new Inventory(holder, size, title);
	}
}
