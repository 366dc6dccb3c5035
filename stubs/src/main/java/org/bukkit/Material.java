// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit;

public enum Material {
	AIR, LAPIS_BLOCK, MOB_SPAWNER, REDSTONE_BLOCK
}
