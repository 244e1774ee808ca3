// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT;
	public int getId() {
		// Ordinal here, unlike Bukkit's fixed ids.
		return ordinal();
	}
}
