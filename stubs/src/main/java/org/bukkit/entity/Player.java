// Stand-in for the Bukkit 1.12 API (not the real server): a player, whose messages are printed as [name] message.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final EntityEquipment equipment = new EntityEquipment();
	private Location location;
	private Inventory openInventory;
	private ItemStack cursor;

	public Player(String name, boolean op, Location location, PrintStream out) {
		this.name = name;
		this.op = op;
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	// No permission is granted by hand here: as in Bukkit, one that no plugin declares is held by ops only
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * Null when nothing is open, unlike Bukkit, which then returns a view of the player's own
	 * inventory.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}
}
