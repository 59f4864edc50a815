// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	Map<List<Integer>, Block> blocks = new HashMap<>();
	List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(new Location(this, x, y, z))); }
	public List<Entity> getEntities() { return entities; }
	public FallingBlock spawnFallingBlock(Location at, int id, byte data) { return new FallingBlock(at, id, data); }
	/**
	 * Builds TNTPrimed whatever type is asked, unlike Bukkit.
	 */
	public <T extends Entity> T spawn(Location at, Class<T> type) { return type.cast(new TNTPrimed(at)); }
	public void playEffect(Location at, Effect effect, int data) { System.out.println(effect + " at " + at); }
}
