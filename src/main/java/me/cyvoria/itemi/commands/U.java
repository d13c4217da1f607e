/*
 * Gives items to an online player by name: /u <player> <item> <amount> [stacks] validates the
 * arguments, checks the sender's permission, then adds the requested number of stacks to the
 * target's inventory and reports the grant back. The sender must itself be a player even though
 * the items go to someone else.
 */
package me.cyvoria.itemi.commands;

import me.cyvoria.itemi.ItemI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class U implements CommandExecutor {
	
	private ItemI plugin;
	
	public U(ItemI pl) {
		this.plugin= pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		int itemStacks;
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command!");
			return false;
		}
		// Each number is limited to one to nine digits, so parseInt below cannot overflow: the
		// largest accepted value, 999999999, is under Integer.MAX_VALUE. The item name is
		// upper-cased before lookup, so diamond resolves to DIAMOND.
		if(args.length < 3 || Material.getMaterial(args[1].toUpperCase()) == null || !args[2].matches("\\d{1,9}")
				|| (args.length > 3 && !args[3].matches("\\d{1,9}"))) {
			sender.sendMessage(ChatColor.RED + "Usage: /u <player> <item> <amount> <stacks>");
			return false;
		}
		Player player = (Player) sender;
		if(player.hasPermission("itemi.command.u") || player.hasPermission("itemi.command.*") || player.isOp()) {
			Player newPlayer = plugin.getServer().getPlayerExact(args[0]);
			if(newPlayer == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return false;
			}
			Inventory inv = newPlayer.getInventory();
			// The stack count is optional and defaults to one stack
			if(args.length < 4 || args[3] == null) {
				itemStacks = 1;
			}
			else {
				itemStacks = Integer.parseInt(args[3]);
			}
			// Each pass adds a fresh stack of the given amount, so /u Alex diamond 64 3 adds three
			// stacks of 64, 192 diamonds in all.
			for(int i = 0; i < itemStacks; i++) {
				ItemStack item = new ItemStack(Material.getMaterial(args[1].toUpperCase()), Integer.parseInt(args[2]));
				inv.addItem(item);
			}
			sender.sendMessage(ChatColor.GREEN + "Given " + newPlayer.getName() + " " + args[1] + "*" + args[2] + " ["
					+ Material.matchMaterial(args[1].toUpperCase()) + "]");
			return true;
		}
		sender.sendMessage(ChatColor.RED + "You don't have permission to do that!");
		return false;
	}

}
