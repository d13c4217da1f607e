// Stand-in for the Bukkit 1.12 API (not the real server): only what ItemI calls.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE
}
