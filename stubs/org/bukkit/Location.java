// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }
	public Location(World world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
	public Vector getDirection() {
		double a = Math.toRadians(yaw), b = Math.toRadians(pitch);
		return new Vector(-Math.sin(a) * Math.cos(b), -Math.sin(b), Math.cos(a) * Math.cos(b));
	}
	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	/**
	 * Prints only the coordinates, to two places; Bukkit's also names the world, yaw and pitch.
	 */
	public String toString() { return new Vector(x, y, z).toString(); }
}
