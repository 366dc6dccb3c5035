// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.event;

public interface Listener {
}
