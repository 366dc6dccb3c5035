// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts the item in the first empty slot; a full inventory hands it back, under its index 0. */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> rest = new HashMap<Integer, ItemStack>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = item;
				return rest;
			}
		}
		rest.put(0, item);
		return rest;
	}

	public String getName() {
		return title;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title + " (" + items.length + " slots):\n");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text.append("  ").append(slot).append(": ").append(items[slot]).append('\n');
		}
		return text.toString();
	}
}
