// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Owner ignored, size unchecked; Bukkit demands a multiple of nine.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static String getVersion() {
		return "bukkit-stand-in 1.0 (MC: 1.8)";
	}
}
