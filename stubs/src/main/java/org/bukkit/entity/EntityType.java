// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.entity;

public enum EntityType {
	BLAZE, CAVE_SPIDER, CHICKEN, COW, ENDERMAN, PIG, SHEEP, SKELETON, SPIDER, ZOMBIE
}
