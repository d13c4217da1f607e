/*
 * Gives items to a player from a menu inventory titled "Blocks & Ores". When a player clicks an
 * item in that menu, the clicked item's material picks one of sixteen branches, eight storage
 * blocks and eight ores. Each branch adds ten of that same material to the player's inventory,
 * sends a green confirmation message and plays an anvil-landing effect at the player. Every click
 * that reaches the grant checks is then cancelled and the menu is closed, so each opening of the
 * menu gives at most one stack.
 */
package me.cyvoria.itemi.events.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no fields, so one instance can handle clicks from every player at once.
 */
public class Blocks_OresClick implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The cast to Player further down depends on this check, so any non-player clicker is
        // ignored before anything else runs.
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }
        Inventory inv = event.getInventory();
        // The menu is recognised only by its exact title text. Clicks in any other inventory
        // return here without being cancelled, so those inventories behave normally.
        if (!inv.getTitle().equals("Blocks & Ores")) {
            return;
        }

        final Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        // A click on an empty slot returns here, before the cancel and close at the end of the
        // method, so that click is neither cancelled nor closes the menu.
        if (item == null) {
            return;
        }

        // Every branch follows the same steps: build a stack of ten of the clicked material, add
        // it to the player's own inventory, message the player and play the effect. For example,
        // clicking a gold block icon adds a stack of ten GOLD_BLOCK and sends "Given <name> 10
        // Gold Blocks!".
        if (item.getType() == Material.DIAMOND_BLOCK) {
            ItemStack block = new ItemStack(Material.DIAMOND_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            // The name in the message is the clicking player's own name, because the items always
            // go to whoever clicked.
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Diamond Blocks!");
            // The effect is played at the player's current location in their own world, with 1 as
            // its data value.
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.EMERALD_BLOCK) {
            ItemStack block = new ItemStack(Material.EMERALD_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Emerald Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.IRON_BLOCK) {
            ItemStack block = new ItemStack(Material.IRON_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Iron Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.LAPIS_BLOCK) {
            ItemStack block = new ItemStack(Material.LAPIS_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Lapis Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.REDSTONE_BLOCK) {
            ItemStack block = new ItemStack(Material.REDSTONE_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Redstone Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.GOLD_BLOCK) {
            ItemStack block = new ItemStack(Material.GOLD_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Gold Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.COAL_BLOCK) {
            ItemStack block = new ItemStack(Material.COAL_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Coal Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.QUARTZ_BLOCK) {
            ItemStack block = new ItemStack(Material.QUARTZ_BLOCK, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Quartz Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        }
        // This ore chain starts a new if rather than continuing the block chain. The block and ore
        // materials are all distinct, so at most one branch across both chains runs for any single
        // click.
        if (item.getType() == Material.DIAMOND_ORE) {
            ItemStack block = new ItemStack(Material.DIAMOND_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Diamond Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.EMERALD_ORE) {
            ItemStack block = new ItemStack(Material.EMERALD_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Emerald Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.IRON_ORE) {
            ItemStack block = new ItemStack(Material.IRON_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Iron Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.LAPIS_ORE) {
            ItemStack block = new ItemStack(Material.LAPIS_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Lapis Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.REDSTONE_ORE) {
            ItemStack block = new ItemStack(Material.REDSTONE_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Redstone Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.GOLD_ORE) {
            ItemStack block = new ItemStack(Material.GOLD_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Gold Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.COAL_ORE) {
            ItemStack block = new ItemStack(Material.COAL_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Coal Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        } else if (item.getType() == Material.QUARTZ_ORE) {
            ItemStack block = new ItemStack(Material.QUARTZ_ORE, 10);
            Inventory playerInv = player.getInventory();
            playerInv.addItem(block);
            player.sendMessage(ChatColor.GREEN + "Given " + player.getName() + " 10 Quartz Ore Blocks!");
            player.getWorld().playEffect(player.getLocation(), Effect.ANVIL_LAND, 1);
        }
        // Cancelling keeps the clicked icon in the menu instead of letting the player pick it up.
        // It also covers clicks on items that match no branch; those clicks grant nothing but
        // still close the menu.
        event.setCancelled(true);
        // Closing the menu right after a grant means the player has to reopen it to get another
        // stack.
        player.closeInventory();
    }


}
