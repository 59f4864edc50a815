// Bukkit stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends Entity {
	ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(Location at) { super(at, EntityType.PLAYER); }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
	public void tick() {}

	/**
	 * Ignores the transparent set; Bukkit also passes over the types it lists.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
		Location eye = getLocation().add(0, 1.62, 0);
		Vector d = eye.getDirection().multiply(0.05);
		Block b = eye.getBlock();
		for (int i = 0; i < distance * 20 && b.getTypeId() == 0; i++) b = eye.add(d.getX(), d.getY(), d.getZ()).getBlock();
		return b;
	}
}
