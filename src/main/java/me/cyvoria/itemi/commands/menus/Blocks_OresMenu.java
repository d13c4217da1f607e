/*
 * Opens an 18-slot chest view titled "Blocks & Ores" showing eight mineral blocks on the top row
 * and the eight matching ores beneath them, each stack renamed with a colored label and holding
 * ten items. Only a player with the menu or wildcard permission, or an operator, sending the
 * command with no arguments gets the view; the inventory is built fresh on each call and not kept.
 */
package me.cyvoria.itemi.commands.menus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Blocks_OresMenu implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command!");
			return false;
		}
		// The outer test admits only zero arguments, since an array length is never negative; any
		// argument at all falls through to the usage message.
		if (args.length <= 0) {
			if (args.length == 0) {
				Player player = (Player) sender;
				if (player.hasPermission("itemi.command.menu") || player.hasPermission("itemi.command.*") || player.isOp()) {
					// A null holder means the inventory belongs to no block or entity; 18 is two
					// rows of nine.
					Inventory inv = Bukkit.createInventory(null, 18, "Blocks & Ores");
					ItemStack diaBlo = nameItem(Material.DIAMOND_BLOCK, ChatColor.AQUA + "Diamond Blocks!", 10);
					ItemStack emeBlo = nameItem(Material.EMERALD_BLOCK, ChatColor.GREEN + "Emerald Blocks!", 10);
					ItemStack iroBlo = nameItem(Material.IRON_BLOCK, ChatColor.GRAY + "Iron Blocks!", 10);
					ItemStack lapBlo = nameItem(Material.LAPIS_BLOCK, ChatColor.BLUE + "Lapis Blocks!", 10);
					ItemStack redBlo = nameItem(Material.REDSTONE_BLOCK, ChatColor.RED + "Redstone Blocks!", 10);
					ItemStack golBlo = nameItem(Material.GOLD_BLOCK, ChatColor.GOLD + "Gold Blocks!", 10);
					ItemStack coaBlo = nameItem(Material.COAL_BLOCK, ChatColor.BLACK + "Coal Blocks!", 10);
					ItemStack quaBlo = nameItem(Material.QUARTZ_BLOCK, ChatColor.WHITE + "Quartz Blocks!", 10);

					ItemStack diaOre = nameItem(Material.DIAMOND_ORE, ChatColor.AQUA + "Diamond Ore!", 10);
					ItemStack emeOre = nameItem(Material.EMERALD_ORE, ChatColor.GREEN + "Emerald Ore!", 10);
					ItemStack iroOre = nameItem(Material.IRON_ORE, ChatColor.GRAY + "Iron Ore!", 10);
					ItemStack lapOre = nameItem(Material.LAPIS_ORE, ChatColor.BLUE + "Lapis Ore!", 10);
					ItemStack redOre = nameItem(Material.REDSTONE_ORE, ChatColor.RED + "Redstone Ore!", 10);
					ItemStack golOre = nameItem(Material.GOLD_ORE, ChatColor.GOLD + "Gold Ore!", 10);
					ItemStack coaOre = nameItem(Material.COAL_ORE, ChatColor.BLACK + "Coal Ore!", 10);
					ItemStack quaOre = nameItem(Material.QUARTZ_ORE, ChatColor.WHITE + "Quartz Ore!", 10);

					// Blocks fill slots 0 to 7 and ores slots 9 to 16, so each ore sits directly
					// under its block and the last column, slots 8 and 17, stays empty.
					inv.setItem(0, diaBlo);
					inv.setItem(1, emeBlo);
					inv.setItem(2, iroBlo);
					inv.setItem(3, lapBlo);
					inv.setItem(4, redBlo);
					inv.setItem(5, golBlo);
					inv.setItem(6, coaBlo);
					inv.setItem(7, quaBlo);

					inv.setItem(9, diaOre);
					inv.setItem(10, emeOre);
					inv.setItem(11, iroOre);
					inv.setItem(12, lapOre);
					inv.setItem(13, redOre);
					inv.setItem(14, golOre);
					inv.setItem(15, coaOre);
					inv.setItem(16, quaOre);

					player.openInventory(inv);
					return true;
				}
				// A player without permission gets no message here, only the false return.
				return false;
			}
		}
		sender.sendMessage(ChatColor.RED + "Usage: /menu");
		return false;
	}

	/**
	 * Renames a stack through its meta; setItemMeta stores the renamed meta on the stack, and the
	 * same stack is returned so callers can use it directly.
	 */
	private ItemStack nameItem(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack nameItem(Material item, String name, int amount) {
		return nameItem(new ItemStack(item, amount), name);
	}
}
