// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	World getWorld();
	Material getType();
	int getTypeId();
	byte getData();
	void setData(byte data);
	boolean setTypeIdAndData(int typeId, byte data, boolean applyPhysics);
	Block getRelative(BlockFace face);
	/**
	 * Bukkit returns a Location here, not Object.
	 */
	Object getLocation();
}
