/*
 * Handles the /menu command by building a two-row inventory of sixteen named blocks and opening it
 * for the calling player. onCommand checks the sender, then the arguments, then the permission, in
 * that order. It builds each display item through nameItem and places it by slot index. The null
 * holder and the exact title "Items Inventory" are what ItemsInventoryClick matches on, so
 * changing either here means changing it there too.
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

public class ItemsInventoryMenu implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command!");
			// Returning false makes Bukkit also send the command's usage text as declared for the
			// plugin.
			return false;
		}
		else {
			if (args.length != 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /menu");
				return false;
			}
			else {
				Player player = (Player) sender;
				// Any one of the specific node, the wildcard node or operator status is enough; a
				// player with none of them gets false and no message from this method.
				if (!player.hasPermission("itemi.command.menu") && !player.hasPermission("itemi.command.*") && !player.isOp()) {
					return false;
				}
				else {
					// 18 slots is two rows of nine.
					Inventory inv = Bukkit.createInventory(null, 18, "Items Inventory");
					ItemStack diaBlo = nameItem(Material.DIAMOND_BLOCK, ChatColor.AQUA + "10 Diamond Blocks!");
					ItemStack emeBlo = nameItem(Material.EMERALD_BLOCK, ChatColor.GREEN + "10 Emerald Blocks!");
					ItemStack iroBlo = nameItem(Material.IRON_BLOCK, ChatColor.GRAY + "10 Iron Blocks!");
					ItemStack lapBlo = nameItem(Material.LAPIS_BLOCK, ChatColor.BLUE + "10 Lapis Blocks!");
					ItemStack redBlo = nameItem(Material.REDSTONE_BLOCK, ChatColor.RED + "10 Redstone Blocks!");
					ItemStack golBlo = nameItem(Material.GOLD_BLOCK, ChatColor.GOLD + "10 Gold Blocks!");
					ItemStack coaBlo = nameItem(Material.COAL_BLOCK, ChatColor.BLACK + "10 Coal Blocks!");
					ItemStack quaBlo = nameItem(Material.QUARTZ_BLOCK, ChatColor.WHITE + "10 Quartz Blocks!");
					ItemStack diaOre = nameItem(Material.DIAMOND_ORE, ChatColor.AQUA + "10 Diamond Ore Blocks!");
					ItemStack emeOre = nameItem(Material.EMERALD_ORE, ChatColor.GREEN + "10 Emerald Ore Blocks!");
					ItemStack iroOre = nameItem(Material.IRON_ORE, ChatColor.GRAY + "10 Iron Ore Blocks!");
					ItemStack lapOre = nameItem(Material.LAPIS_ORE, ChatColor.BLUE + "10 Lapis Ore Blocks!");
					ItemStack redOre = nameItem(Material.REDSTONE_ORE, ChatColor.RED + "10 Redstone Ore Blocks!");
					ItemStack golOre = nameItem(Material.GOLD_ORE, ChatColor.GOLD + "10 Gold Ore Blocks!");
					ItemStack coaOre = nameItem(Material.COAL_ORE, ChatColor.BLACK + "10 Coal Ore Blocks!");
					ItemStack quaOre = nameItem(Material.QUARTZ_ORE, ChatColor.WHITE + "10 Quartz Ore Blocks!");
					// Slots 0 to 7 fill the first row with storage blocks and 9 to 16 fill the
					// second row with the matching ores in the same order, so slots 8 and 17 stay
					// empty.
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
			}
		}
	}
	
	/**
	 * Renames the given stack in place and returns that same stack object rather than a new one.
	 */
	private ItemStack nameItem(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Creates a one-item stack of the material and sets its display name on the meta. The meta is
	 * then written back, because changing the meta alone does not change the stack.
	 */
	private ItemStack nameItem(Material item, String name) {
		ItemStack itemStack = new ItemStack(item);
		ItemMeta meta = itemStack.getItemMeta();
		meta.setDisplayName(name);
		itemStack.setItemMeta(meta);
		return itemStack;
	}
}
