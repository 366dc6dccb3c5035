// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit;

public class Location {

	public final int x, y, z;

	public Location(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
