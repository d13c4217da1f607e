// Stand-in for the Bukkit 1.12 API (not the real server): only the helmet.
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack helmet;
	private float helmetDropChance;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public float getHelmetDropChance() {
		return helmetDropChance;
	}

	public void setHelmetDropChance(float helmetDropChance) {
		this.helmetDropChance = helmetDropChance;
	}
}
