/*
 * Handles /echant. It checks that the sender is a player, then that the arguments parse, and only
 * then the permission or op status. If all pass, it enchants whatever sits in the held slot of a
 * named online player and reports the result to the sender.
 */
package me.cyvoria.itemi.commands;

import me.cyvoria.itemi.ItemI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Echant implements CommandExecutor {
	
	private ItemI plugin;
	
	public Echant(ItemI pl) {
		this.plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command!");
			return false;
		}
		// The enchantment name is upper-cased, so damage_all finds DAMAGE_ALL. The level must be
		// one to nine digits, so it is never negative and at most 999999999, which keeps the later
		// parseInt inside int range.
		if(args.length < 3 || Enchantment.getByName(args[1].toUpperCase()) == null || !args[2].matches("\\d{1,9}")) {
			sender.sendMessage(ChatColor.RED + "Usage: /echant <player> <enchantment> <level>");
			return false;
		}
		Player player = (Player) sender;
		// Any one of the command's own permission, the wildcard permission or op status is enough.
		if(player.hasPermission("itemi.command.echant") || player.hasPermission("itemi.command.*") || player.isOp()) {
			Player newPlayer = plugin.getServer().getPlayerExact(args[0]);
			if(newPlayer == null) {
				sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return false;
			}
			ItemStack item = newPlayer.getInventory().getItem(newPlayer.getInventory().getHeldItemSlot());
			Enchantment enchantment = Enchantment.getByName(args[1].toUpperCase());
			// An unsafe add skips Bukkit's level and item-type limits, so DAMAGE_ALL 7 on a sword
			// is accepted as given.
			item.addUnsafeEnchantment(enchantment, Integer.parseInt(args[2]));
			sender.sendMessage(ChatColor.GREEN + "Enchanted " + newPlayer.getName() + "'s " + item.getType() + " with "
					+ args[1].toUpperCase() + " " + args[2]);
			return true;
		}
		sender.sendMessage(ChatColor.RED + "You don't have permission to do that!");
		return false;
	}

}
