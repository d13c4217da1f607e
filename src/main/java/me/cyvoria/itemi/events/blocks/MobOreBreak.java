/*
 * Sometimes spawns a zombie where a player mines an ore and hands it to SpawnMob together with the
 * ore type, the player and the plugin. Each uncancelled break rolls a number from 1 to the
 * configured extra_drop and compares it with break_chance_mob, with all values read from the
 * plugin's config on every event. Unlit redstone ore and quartz mined in the nether world pass an
 * extra value of 10 to SpawnMob; the other cases use its shorter constructor.
 */
package me.cyvoria.itemi.events.blocks;

import java.util.Random;

import me.cyvoria.itemi.ItemI;
import me.cyvoria.itemi.events.other.SpawnMob;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MobOreBreak implements Listener {
	private ItemI plugin;
	
	public MobOreBreak(ItemI pl) {
		this.plugin = pl;
	}

	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		Material material = block.getType();
		Location l = block.getLocation();
		World world = l.getWorld();
		// With extra_drop 100 and break_chance_mob 95, rolls 95 through 100 spawn a mob, six
		// chances in a hundred; a chance at or below 1 spawns on every break of a listed ore.
		int extraDrop = randInt(1, plugin.getConfig().getInt("extra_drop"));
		int chance = plugin.getConfig().getInt("break_chance_mob");
		String worldDefaultName = plugin.getConfig().getString("world_default");
		String worldNetherName = plugin.getConfig().getString("world_nether");
		
		if (material == Material.COAL_ORE) {
			if (extraDrop >= chance) {
				Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
				spawnMob(mob, material, player);
			}
		} else if (material == Material.DIAMOND_ORE) {
			if (extraDrop >= chance) {
				Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
				spawnMob(mob, material, player);
			}
		} else if (material == Material.EMERALD_ORE) {
			if (extraDrop >= chance) {
				Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
				spawnMob(mob, material, player);
			}
		} else if (material == Material.REDSTONE_ORE || material == Material.GLOWING_REDSTONE_ORE) {
			if (extraDrop >= chance) {
				if (material == Material.GLOWING_REDSTONE_ORE) {
					Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
					spawnMob(mob, material, player);
				} else {
					Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
					spawnMob(mob, material, player, 10);
				}
			}
		} else if (material == Material.GOLD_ORE) {
			if (extraDrop >= chance) {
				Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
				spawnMob(mob, material, player);
			}
		} else if (material == Material.IRON_ORE) {
			if (extraDrop >= chance) {
				Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
				spawnMob(mob, material, player);
			}
		} else if (material == Material.LAPIS_ORE) {
			if (extraDrop >= chance) {
				Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
				spawnMob(mob, material, player);
			}
		} else if (material == Material.QUARTZ_ORE) {
			if (extraDrop >= chance) {
				// Quartz is tested against the player's world name, case-insensitively; in a world
				// matching neither configured name no mob spawns.
				if (player.getWorld().getName().equalsIgnoreCase(worldDefaultName)) {
					Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
					spawnMob(mob, material, player);
				} else if (player.getWorld().getName().equalsIgnoreCase(worldNetherName)) {
					Zombie mob = (Zombie) world.spawnEntity(l, EntityType.ZOMBIE);
					spawnMob(mob, material, player, 10);
				}
			}
		}
	}

	/**
	 * Returns a uniform value from min to max inclusive. max must be at least min, otherwise the
	 * bound passed to nextInt is zero or negative and it throws IllegalArgumentException, so an
	 * extra_drop below 1 makes every block break fail here.
	 */
	private int randInt(int min, int max) {
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}
	
	private void spawnMob(Zombie mob, Material material, Player player) {
		new SpawnMob(mob, material, player, plugin);
	}
	
	private void spawnMob(Zombie mob, Material material, Player player, int dropChance) {
		new SpawnMob(mob, material, player, dropChance, plugin);
	}
}
