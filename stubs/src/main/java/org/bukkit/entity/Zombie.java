// Stand-in for the Bukkit 1.12 API (not the real server): a zombie in a world, with its helmet and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class Zombie {
	private final Location location;
	private final EntityEquipment equipment = new EntityEquipment();
	private final List<PotionEffect> effects = new ArrayList<>();

	public Zombie(Location location) {
		this.location = location;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public String toString() {
		return "ZOMBIE at " + location + " helmet " + equipment.getHelmet() + " drop " + equipment.getHelmetDropChance()
				+ " effects " + effects;
	}
}
