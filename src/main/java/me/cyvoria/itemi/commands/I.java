/*
 * Handles /i. A player who passes the argument check and then the permission check receives a
 * chosen number of stacks of a named material, each holding the given amount, in their own
 * inventory.
 */
package me.cyvoria.itemi.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class I implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		int itemStacks;
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command!");
			return false;
		}
		// Material names are upper-cased, so diamond finds DIAMOND. The amount and the optional
		// stack count must each be one to nine digits, so neither can be negative or overflow
		// parseInt.
		if(args.length < 2 || Material.getMaterial(args[0].toUpperCase()) == null || !args[1].matches("\\d{1,9}")
				|| (args.length > 2 && !args[2].matches("\\d{1,9}"))) {
			sender.sendMessage(ChatColor.RED + "Usage: /i <item> <amount> <stacks>");
			return false;
		}
		Player player = (Player) sender;
		if(player.hasPermission("itemi.command.i") || player.hasPermission("itemi.command.*") || player.isOp()) {
			Inventory inv = player.getInventory();
			// The stack count is optional and defaults to one stack
			if(args.length < 3 || args[2] == null) {
				itemStacks = 1;
			}
			else {
				itemStacks = Integer.parseInt(args[2]);
			}
			// Each pass builds a new stack and adds it. For example, /i diamond 5 2 adds 5 twice
			// and the inventory merges them into DIAMOND x10. A count of 0 adds nothing but still
			// sends the success message.
			for(int i = 0; i < itemStacks; i++) {
				ItemStack item = new ItemStack(Material.getMaterial(args[0].toUpperCase()), Integer.parseInt(args[1]));
				inv.addItem(item);
			}
			sender.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " " + args[0] + "*" + args[1] + " ["
					+ Material.matchMaterial(args[0].toUpperCase()) + "]");
			return true;
		}
		sender.sendMessage(ChatColor.RED + "You don't have permission to do that!");
		return false;
	}

}
