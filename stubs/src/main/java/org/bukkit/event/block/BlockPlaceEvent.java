// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {

	private final Block placed;
	private final Player player;
	private final ItemStack itemInHand;

	/**
	 * Bukkit's event also holds the replaced state, clicked block and canBuild.
	 */
	public BlockPlaceEvent(Block placed, Player player, ItemStack itemInHand) {
		this.placed = placed;
		this.player = player;
		this.itemInHand = itemInHand;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return placed;
	}

	public Block getBlockPlaced() {
		return placed;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
