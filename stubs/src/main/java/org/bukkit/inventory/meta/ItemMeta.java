// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here; in Bukkit, an interface the item factory makes.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;

	public ItemMeta() {
	}

	public ItemMeta(ItemMeta meta) {
		displayName = meta.displayName;
		lore = meta.lore;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " " + displayName) + (lore == null ? "" : " " + lore);
	}
}
