/*
 * Swaps a player's held item with their helmet, so whatever is in hand is worn on the head and the
 * old helmet goes back into the hand slot. With no arguments the sender must be a player and acts
 * on themselves; with a name it acts on that online player and confirms to the sender.
 */
package me.cyvoria.itemi.commands;

import me.cyvoria.itemi.ItemI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Hat implements CommandExecutor {
	
	private ItemI plugin;
	
	public Hat(ItemI pl) {
		this.plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length == 0) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			ItemStack item = player.getInventory().getItem(player.getInventory().getHeldItemSlot());
			ItemStack helmet = player.getEquipment().getHelmet();
			player.getEquipment().setHelmet(item);
			player.getInventory().setItem(player.getInventory().getHeldItemSlot(), helmet);
			return true;
		}
		// getPlayerExact matches the whole name only, not a prefix; any arguments after the first
		// are ignored.
		Player player = plugin.getServer().getPlayerExact(args[0]);
		if(player == null) {
			sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
			return false;
		}
		ItemStack item = player.getInventory().getItem(player.getInventory().getHeldItemSlot());
		ItemStack helmet = player.getEquipment().getHelmet();
		player.getEquipment().setHelmet(item);
		player.getInventory().setItem(player.getInventory().getHeldItemSlot(), helmet);
		sender.sendMessage(ChatColor.GREEN + "Put hat on " + player.getName());
		return true;
	}

}
