// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;
	private boolean op;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	/** No permission is given to players, so each is an operator's. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
		out.println(name + (op ? " is now" : " is no longer") + " an operator");
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Null when nothing is open; Bukkit then returns the player's own crafting view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		out.print(name + " opened " + inventory);
	}

	public void closeInventory() {
		out.println(name + " closed " + openInventory.getName());
		openInventory = null;
	}
}
