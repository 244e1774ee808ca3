// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockEvent;

/**
 * Bukkit's extends PlayerEvent, not BlockEvent.
 */
public class PlayerInteractEvent extends BlockEvent {
	public PlayerInteractEvent(Player player, Block clickedBlock) {
		super(clickedBlock, player);
	}
	public Block getClickedBlock() {
		return getBlock();
	}
}
