// Stand-in for the Bukkit 1.12 API (not the real server): a player's 36 slots.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {

	public PlayerInventory(Player holder) {
		super(holder, 36, "Inventory");
	}

	// The console has no way to change the hotbar slot: a player holds the first one
	public int getHeldItemSlot() {
		return 0;
	}
}
