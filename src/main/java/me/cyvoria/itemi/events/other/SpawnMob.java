/*
 * Equips a zombie with a helmet of a given material and gives it a potion effect chosen by that
 * material. The player is told "You got Unlucky!". All the work runs in the constructors. The
 * effect picked for quartz ore also depends on which configured world the zombie is in.
 */
package me.cyvoria.itemi.events.other;

import me.cyvoria.itemi.ItemI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpawnMob {
    /**
     * Read only by effect() to reach the config. Both constructors assign it before they call
     * effect(), which would otherwise find it null.
     */
    private ItemI plugin;

    public SpawnMob(Zombie mob, Material material, Player player, ItemI pl) {
        plugin = pl;
        mob.getEquipment().setHelmet(new ItemStack(material));
        // A drop chance of 0 means the helmet is never dropped when the zombie dies.
        mob.getEquipment().setHelmetDropChance(0.0f);
        mob.addPotionEffect(effect(material, mob));
        player.sendMessage(ChatColor.RED + "You got Unlucky!");
    }

    public SpawnMob(Zombie mob, Material material, Player player, int dropChance, ItemI pl) {
        plugin = pl;
        mob.getEquipment().setHelmet(new ItemStack(material));
        // The int is widened to a float, so 0 gives 0.0 and 1 gives 1.0.
        mob.getEquipment().setHelmetDropChance(dropChance);
        mob.addPotionEffect(effect(material, mob));
        player.sendMessage(ChatColor.RED + "You got Unlucky!");
    }

    private PotionEffect effect(Material mat, Zombie mob) {
        // This glowing effect is the fallback. It is returned for any material not listed below,
        // and for quartz ore in a world that matches neither configured name.
        PotionEffect effect = new PotionEffect(PotionEffectType.GLOWING, 100, 100);
        // The world names are read from the config on every call. If a key is missing,
        // equalsIgnoreCase(null) returns false and quartz falls back to glowing.
        String worldDefaultName = plugin.getConfig().getString("world_default");
        String worldNetherName = plugin.getConfig().getString("world_nether");

        // Pick a potion effect for the mob based on the helmet material
        if (mat == Material.COAL_ORE) {
            // Durations are in ticks, so 10 lasts half a second at 20 ticks per second. Amplifier
            // 15 gives effect level 16.
            effect = new PotionEffect(PotionEffectType.SPEED, 10, 15);
        } else if (mat == Material.DIAMOND_ORE) {
            effect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 10, 30);
        } else if (mat == Material.EMERALD_ORE) {
            effect = new PotionEffect(PotionEffectType.HARM, 10, 30);
        } else if (mat == Material.GLOWING_REDSTONE_ORE || mat == Material.REDSTONE_ORE) {
            effect = new PotionEffect(PotionEffectType.REGENERATION, 10, 15);
        } else if (mat == Material.GOLD_ORE) {
            effect = new PotionEffect(PotionEffectType.LEVITATION, 10, 15);
        } else if (mat == Material.IRON_ORE) {
            effect = new PotionEffect(PotionEffectType.ABSORPTION, 10, 15);
        } else if (mat == Material.LAPIS_ORE) {
            effect = new PotionEffect(PotionEffectType.JUMP, 10, 15);
        } else if (mat == Material.QUARTZ_ORE) {
            // For example, quartz ore in the world named by world_default gets HEALTH_BOOST for 10
            // ticks at amplifier 15. In the world named by world_nether it gets 15 ticks at
            // amplifier 30.
            if (mob.getWorld().getName().equalsIgnoreCase(worldDefaultName)) {
                effect = new PotionEffect(PotionEffectType.HEALTH_BOOST, 10, 15);
            } else if (mob.getWorld().getName().equalsIgnoreCase(worldNetherName)) {
                effect = new PotionEffect(PotionEffectType.HEALTH_BOOST, 15, 30);
            }
        }
        return effect;
    }
}
