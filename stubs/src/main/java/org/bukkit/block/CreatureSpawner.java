// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner {

	private final Block block;

	CreatureSpawner(Block block) {
		this.block = block;
	}

	public String getCreatureTypeName() {
		return block.spawnedType.name();
	}

	/** As in 1.8, the block spawns the new mob at once. */
	public void setSpawnedType(EntityType type) {
		block.spawnedType = type;
	}
}
