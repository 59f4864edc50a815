// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
	/**
	 * Never counts down here.
	 */
	int fuseTicks = 80;

	public TNTPrimed(Location at) { super(at, EntityType.PRIMED_TNT); }
	public int getFuseTicks() { return fuseTicks; }
	public void setFuseTicks(int ticks) { fuseTicks = ticks; }
}
