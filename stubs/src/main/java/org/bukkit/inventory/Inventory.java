// Stand-in for the Bukkit 1.12 API (not the real server): an inventory that holds stacks in slots.
package org.bukkit.inventory;

import java.util.StringJoiner;

import org.bukkit.entity.Player;

public class Inventory {
	private static final int MAX_STACK = 64;
	private final Player holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(Player holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public Player getHolder() {
		return holder;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	// Fills the stacks like each item up to 64 first, then the empty slots; what does not fit is lost
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int amount = stack.getAmount();
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				if (items[slot] != null && items[slot].isSimilar(stack)) {
					// Caps every stack at 64, unlike Bukkit, which uses each material's maximum, 1
					// for a sword.
					int moved = Math.min(amount, MAX_STACK - items[slot].getAmount());
					items[slot].setAmount(items[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				if (items[slot] == null) {
					items[slot] = new ItemStack(stack, Math.min(amount, MAX_STACK));
					amount -= items[slot].getAmount();
				}
			}
		}
	}

	public void remove(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && items[slot].equals(item)) {
				items[slot] = null;
			}
		}
	}

	@Override
	public String toString() {
		StringJoiner slots = new StringJoiner(", ", title + " [", "]");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				slots.add(slot + ": " + items[slot]);
			}
		}
		return slots.toString();
	}
}
