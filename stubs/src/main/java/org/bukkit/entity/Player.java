// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends CommandSender {
	String getName();
	boolean hasPermission(String permission);
	ItemStack getItemInHand();
}
