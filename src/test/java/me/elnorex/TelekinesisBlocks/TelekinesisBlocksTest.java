/*
 * Exercises the plugin named in plugin.yml through the stub server. The player stands at (0.5, 64,
 * 0.5) facing +z, so a click targets the cell (0, 65, 3) whenever it is solid. The constructor
 * gives each test a rod named TelekinesisWand, and tests then tick the server and check the
 * lifted, steered, thrown or landed falling block.
 */
package me.elnorex.TelekinesisBlocks;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class TelekinesisBlocksTest {
	Server server = new Server();
	MainEvents plugin = (MainEvents) server.load();
	Player player = new Player(new Location(server.world, 0.5, 64, 0.5));
	Block cell = server.world.getBlockAt(0, 65, 3);

	public TelekinesisBlocksTest() throws Exception { wand("TelekinesisWand"); }

	void wand(String name) {
		player.setItemInHand(new ItemStack(Material.BLAZE_ROD));
		if (name != null) player.getItemInHand().getItemMeta().setDisplayName(name);
	}

	FallingBlock lift(int id, int data) {
		cell.setTypeIdAndData(id, (byte) data, false);
		assertTrue(server.click(player, "RIGHT").isCancelled());
		return held();
	}

	/**
	 * Throws on an empty map, so call it only after a lift.
	 */
	FallingBlock held() { return plugin.listener.blocks.keySet().iterator().next(); }

	void tick(int n) { while (n-- > 0) server.tick(); }

	@Test
	public void liftsOnlyListedBlocksWithTheNamedWand() {
		cell.setTypeIdAndData(98, (byte) 0, false);
		server.click(player, "RIGHT");
		cell.setTypeIdAndData(1, (byte) 0, false);
		for (String name : new String[] {null, "Wand"}) {
			wand(name);
			server.click(player, "RIGHT");
		}
		// Only the player, which its stub adds to the world: block 98 with data 0, and block 1
		// under an unnamed or misnamed rod, spawned nothing.
		assertEquals(1, server.world.getEntities().size());
		wand("TelekinesisWand");
		FallingBlock fb = lift(98, 3);
		assertEquals(0, cell.getTypeId());
		assertEquals(98, fb.getBlockId());
		assertEquals(3, fb.getBlockData());
		assertEquals(0.12, fb.getVelocity().getY(), 1e-9);
	}

	@Test
	public void steersHeldBlockAndRenewsAnOldOne() {
		FallingBlock fb = lift(1, 0);
		tick(60);
		assertTrue(fb.getLocation().getZ() > 7 && fb.getLocation().getY() > 66);
		server.click(player, "RIGHT");
		tick(500);
		assertTrue(held().getTicksLived() < 10);
	}

	@Test
	public void throwsOnlyAHeldBlockAndTntAsPrimedTnt() {
		server.click(player, "LEFT");
		FallingBlock fb = lift(1, 0);
		tick(3);
		assertTrue(plugin.listener.blocks.containsKey(fb));
		server.click(player, "LEFT");
		tick(3);
		assertEquals(3, fb.getVelocity().getZ(), 0.5);
		lift(46, 0);
		server.click(player, "LEFT");
		tick(3);
		// Index 0 is the player and 1 the thrown block still in flight; the stub fuse starts at
		// 80, so 50 came from the listener.
		assertEquals(50, ((TNTPrimed) server.world.getEntities().get(2)).getFuseTicks());
	}

	@Test
	public void releasedBlockFallsAndLands() throws Exception {
		server.world.getBlockAt(0, 64, 3).setTypeIdAndData(3, (byte) 0, false);
		lift(1, 0);
		Thread.sleep(510);
		tick(20);
		// Landing inside block 3 at y 64 places the block one above, back in the cell.
		assertTrue(plugin.listener.blocks.isEmpty());
		assertEquals(1, cell.getTypeId());
	}

	@Test
	public void disabledPluginNoLongerSteers() {
		FallingBlock fb = lift(1, 0);
		plugin.setEnabled(server, false);
		tick(6);
		// Gravity alone leaves -0.12, so nothing steered after the disable.
		assertEquals(0.12 - 6 * 0.04, fb.getVelocity().getY(), 1e-9);
	}
}
