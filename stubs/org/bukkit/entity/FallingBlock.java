// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Holds fixed values, unlike Bukkit's FallingBlock interface.
 */
public class FallingBlock extends Entity {
	int id;
	byte data;

	public FallingBlock(Location at, int id, byte data) { super(at, EntityType.FALLING_BLOCK); this.id = id; this.data = data; }
	public int getBlockId() { return id; }
	public byte getBlockData() { return data; }
}
