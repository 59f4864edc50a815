// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	Location location;
	int typeId;
	byte data;

	public Block(Location location) { this.location = location; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public int getTypeId() { return typeId; }
	public byte getData() { return data; }
	/**
	 * Ignores applyPhysics; Bukkit's version returns a boolean.
	 */
	public void setTypeIdAndData(int typeId, byte data, boolean applyPhysics) { this.typeId = typeId; this.data = data; }
}
