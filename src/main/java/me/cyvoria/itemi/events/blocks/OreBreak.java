/*
 * Rewards a lucky ore break by adding the matching storage block straight to the miner's inventory
 * and telling them they got lucky. Each uncancelled break rolls 1 to extra_drop against
 * break_chance, separately from the mob roll in MobOreBreak, so a single break can both reward and
 * spawn. Most ores give one block; lit redstone ore gives two redstone blocks and quartz mined in
 * the nether world gives ten quartz blocks.
 */
package me.cyvoria.itemi.events.blocks;

import java.util.Random;

import me.cyvoria.itemi.ItemI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OreBreak implements Listener {
	
	private ItemI plugin;
	
	public OreBreak(ItemI pl) {
		plugin = pl;
	}

	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Inventory inv = player.getInventory();
		Block block = event.getBlock();
		Material material = block.getType();
		// The roll is taken before the block type is checked, so it happens on every break;
		// extra_drop must be at least 1 or randInt throws.
		int extraDrop = randInt(1, plugin.getConfig().getInt("extra_drop"));
		int chance = plugin.getConfig().getInt("break_chance");
		String worldDefaultName = plugin.getConfig().getString("world_default");
		String worldNetherName = plugin.getConfig().getString("world_nether");

		if (material == Material.COAL_ORE) {
			if (extraDrop >= chance) {
				drop(inv, Material.COAL_BLOCK, player);
			}
		} else if (material == Material.DIAMOND_ORE) {
			if (extraDrop >= chance) {
				drop(inv, Material.DIAMOND_BLOCK, player);
			}
		} else if (material == Material.EMERALD_ORE) {
			if (extraDrop >= chance) {
				drop(inv, Material.EMERALD_BLOCK, player);
			}
		} else if (material == Material.REDSTONE_ORE || material == Material.GLOWING_REDSTONE_ORE) {
			if (extraDrop >= chance) {
				if (material == Material.GLOWING_REDSTONE_ORE) {
					drop(inv, Material.REDSTONE_BLOCK, player, 2);
				} else {
					drop(inv, Material.REDSTONE_BLOCK, player);
				}
			}
		} else if (material == Material.GOLD_ORE) {
			if (extraDrop >= chance) {
				drop(inv, Material.GOLD_BLOCK, player);
			}
		} else if (material == Material.IRON_ORE) {
			if (extraDrop >= chance) {
				drop(inv, Material.IRON_BLOCK, player);
			}
		} else if (material == Material.LAPIS_ORE) {
			if (extraDrop >= chance) {
				drop(inv, Material.LAPIS_BLOCK, player);
			}
		} else if (material == Material.QUARTZ_ORE) {
			if (extraDrop >= chance) {
				// Quartz mined outside the two configured worlds, compared case-insensitively by
				// the player's world name, gives nothing.
				if (player.getWorld().getName().equalsIgnoreCase(worldDefaultName)) {
					drop(inv, Material.QUARTZ_BLOCK, player);
				} else if (player.getWorld().getName().equalsIgnoreCase(worldNetherName)) {
					drop(inv, Material.QUARTZ_BLOCK, player, 10);
				}
			}
		}
	}

	private int randInt(int min, int max) {
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}

	/**
	 * Items go into the inventory rather than onto the ground; new ItemStack(material) holds one
	 * item.
	 */
	private void drop(Inventory inv, Material material, Player player) {
		inv.addItem(new ItemStack(material));
		player.sendMessage(ChatColor.GREEN + "You got Lucky!");
	}

	private void drop(Inventory inv, Material material, Player player, int amount) {
		inv.addItem(new ItemStack(material, amount));
		player.sendMessage(ChatColor.GREEN + "You got Lucky!");
	}
}
