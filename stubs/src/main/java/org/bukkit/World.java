// Stand-in for the Bukkit 1.12 API (not the real server): a world that holds its entities and prints its effects.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class World {
	private final String name;
	private final PrintStream out;
	private final List<Zombie> entities = new ArrayList<>();

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void playEffect(Location location, Effect effect, int data) {
		out.println("[" + name + "] " + effect + " " + data + " at " + location);
	}

	/**
	 * The type is ignored; a zombie always spawns.
	 */
	public Zombie spawnEntity(Location location, EntityType type) {
		Zombie mob = new Zombie(location);
		entities.add(mob);
		return mob;
	}

	public List<Zombie> getEntities() {
		return entities;
	}
}
