// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.inventory.ItemStack;

/** The world tells of what is dropped in it. */
public class World {

	private final PrintStream out;

	public World(PrintStream out) {
		this.out = out;
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		out.println(item + " dropped at " + location.x + " " + location.y + " " + location.z);
	}
}
