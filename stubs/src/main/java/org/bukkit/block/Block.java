// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {

	private final Material type;
	private final Location location;
	EntityType spawnedType;

	public Block(Material type, EntityType spawnedType, Location location) {
		this.type = type;
		this.spawnedType = spawnedType;
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	/** The block's state: a CreatureSpawner for a spawner, else the block itself. */
	public Object getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : this;
	}

	public World getWorld() {
		return Bukkit.getServer().world;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public String toString() {
		return type == Material.MOB_SPAWNER ? type + " spawning " + spawnedType : type.toString();
	}
}
