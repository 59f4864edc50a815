// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	EntityType type;
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	int ticksLived;

	public Entity(Location at, EntityType type) { location = at; this.type = type; getWorld().getEntities().add(this); }
	public EntityType getType() { return type; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location to) { location = to; }
	public Vector getVelocity() { return new Vector(0, 0, 0).add(velocity); }
	public void setVelocity(Vector v) { velocity = v; }
	public int getTicksLived() { return ticksLived; }
	public void remove() { getWorld().getEntities().remove(this); }
	public void eject() {}

	/**
	 * Only 0.04 gravity per tick, with no drag or collision, unlike a Bukkit server.
	 */
	public void tick() {
		ticksLived++;
		velocity.setY(velocity.getY() - 0.04);
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
	}
}
