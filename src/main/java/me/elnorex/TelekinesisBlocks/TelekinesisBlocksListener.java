/*
 * Lets a player holding a blaze rod named "TelekinesisWand" lift certain blocks and steer them
 * through the air. Right-click turns a listed block into a falling block owned by that player and
 * stamps the click time. The repeating run() pulls each owned block toward a point in front of the
 * player's view while the clicks stay recent. Left-click in air flags a kick, which run() then
 * turns into a throw along the look direction. A block that lands is dropped from tracking by the
 * change-block handler.
 */
package me.elnorex.TelekinesisBlocks;

import java.util.Date;
import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class TelekinesisBlocksListener extends BukkitRunnable implements Listener{
	
	public HashMap<Player, Long> lastc = new HashMap<Player, Long>();
	public HashMap<FallingBlock, Player> blocks = new HashMap<FallingBlock, Player>();
	public HashMap<Player, Location> centers = new HashMap<Player, Location>();
	public HashMap<Player, Boolean> kick = new HashMap<Player, Boolean>();
	/**
	 * Maps a block type id to the one data value it must have. Only blocks matching both can be
	 * lifted.
	 */
	public HashMap<Integer, Byte> tele = new HashMap<Integer, Byte>();
	
	public TelekinesisBlocksListener() {
		tele.put(46, (byte) 0);
		tele.put(41, (byte) 0);
		tele.put(4,  (byte) 0);
		tele.put(1,  (byte) 0);
		tele.put(98, (byte) 3);
	}
		
	@EventHandler
	public void onClick(PlayerInteractEvent e)
	{
		Action a = e.getAction();
		Player player = e.getPlayer();
		
		if(player.getItemInHand().getType() == Material.BLAZE_ROD){
			if (player.getItemInHand().hasItemMeta() == true) {
				if (player.getItemInHand().getItemMeta().hasDisplayName() == true) {
					if (player.getItemInHand().getItemMeta().getDisplayName().equals("TelekinesisWand") == true)
					{
						if (a == Action.RIGHT_CLICK_BLOCK || a == Action.RIGHT_CLICK_AIR)
						{

							// Any right-click refreshes the timestamp, so holding
							// right-click keeps the block held.
							lastc.put(e.getPlayer(), new Date().getTime());
							
							Block block = e.getClickedBlock();
							
							if (block == null) {
								// Air clicks have no clicked block, so this falls back to the
								// block in sight within 14 blocks.
								block = player.getTargetBlock(null, 14);
							}
							
							if (block != null) {
								// The data must equal the mapped byte. For example, id 98
								// qualifies only with data 3.
								if (tele.containsKey(block.getTypeId()) && tele.get(block.getTypeId()).byteValue() == block.getData()) {
									if (a == Action.RIGHT_CLICK_BLOCK) {
										// Cancels only for block clicks, so the normal interaction
										// with the clicked block does not also happen.
										e.setCancelled(true);
									}
									
									FallingBlock fb = block.getWorld().spawnFallingBlock(block.getLocation(), block.getTypeId(), block.getData());
									Location location = block.getLocation();
									blocks.put(fb, player);
									Location center = location.clone();
									center.add(0, 6, 0);
									centers.put(player, center);
									// Setting the original block to id 0 leaves only the falling
									// copy in the world.
									block.setTypeIdAndData(0, (byte) 0, true);
									// Initial lift comes from the center set 6 above the block: vy
									// = 6 * 0.02 = 0.12.
									fb.setVelocity(fb.getVelocity().setY((centers.get(player).getY()-location.getY()) * 0.02));
								}
							}							
						} else if (a == Action.LEFT_CLICK_AIR) {
							if (isUsingTk(player) == true)
							{	
								kick.put(player, true);
							}
						}					
					}
				}
			}
		}
	}
	
	public boolean isUsingTk(Player player)
	{
		Long last = lastc.get(player);
		// Requires a right-click within the last 400 ms and at least one tracked block owned by
		// the player.
		if (last != null && new Date().getTime()-last.longValue() < 400 && blocks.containsValue(player) == true)
		{
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void onBlockFall(EntityChangeBlockEvent event)
	{
		if (event.getEntityType() == EntityType.FALLING_BLOCK) {
			Entity e = event.getEntity();
			if (e instanceof FallingBlock) {
				FallingBlock fb = (FallingBlock) e;
				if (blocks.containsKey(fb)) {
					/* Here we see the block hit the ground so we remove it from the list of blocks manipulated */
					blocks.remove(fb);
				}
			}	
		}
	}
	
	@Override
	public void run() {
		// Iterates over a snapshot array because the body removes and re-adds map entries.
		for (Object o : blocks.keySet().toArray()) {
			FallingBlock fb = (FallingBlock)o;
			
		if (fb != null && blocks.containsKey(fb) == true)
		{
			
				Player player = blocks.get(fb);
		    	
		    	long now = new Date().getTime();
		    	
		    	// The flag is removed as soon as one of the player's blocks reaches this branch. A
		    	// single left-click therefore throws only the first such block in this pass.
		    	if (kick.containsKey(player) == true) {
		    		if (kick.get(player).booleanValue() == true) {
		    			kick.remove(player);
		    			blocks.remove(fb);
		    			// A block with type id 46 is replaced by primed TNT that carries the throw
		    			// velocity and has a 50-tick fuse.
		    			if(fb.getBlockId() == 46){
		    				
		    				TNTPrimed tnt = player.getWorld().spawn(fb.getLocation(), TNTPrimed.class);
			    			// Adds the look direction scaled by 3 horizontally and 2 vertically.
			    			// Looking straight along +x adds (3, 0, 0).
			    			tnt.setVelocity(fb.getVelocity().add(new Vector(
									player.getLocation().getDirection().getX()*3,
									player.getLocation().getDirection().getY()*2,
									player.getLocation().getDirection().getZ()*3
										)));
			    			tnt.getWorld().playEffect(fb.getLocation(), Effect.EXTINGUISH, 256);
			    			tnt.setFuseTicks(50);
			    			fb.remove();
		    			}
		    			else
		    			{
		    				fb.setVelocity(fb.getVelocity().add(new Vector(
							player.getLocation().getDirection().getX()*3,
							player.getLocation().getDirection().getY()*2,
							player.getLocation().getDirection().getZ()*3
								)));
		    				fb.getWorld().playEffect(fb.getLocation(), Effect.EXTINGUISH, 256);
		    			}
		    			
		    		}
		    	} else {
		    		
		    		// Steering happens only within 500 ms of the last right-click. Otherwise the
		    		// block keeps its current motion.
		    		if (now - lastc.get(player).longValue() < 500)
			    	{
			    		// Past 550 ticks lived, the block is replaced by a fresh one at the same
			    		// place and velocity. The new block is registered to the same player.
			    		if (fb.getTicksLived() > 550) {
			    			FallingBlock newBlock = fb.getWorld().spawnFallingBlock(fb.getLocation(), fb.getBlockId(), fb.getBlockData());
			    			newBlock.setVelocity(fb.getVelocity());
			    			blocks.remove(fb);
			    			fb.remove();
			    			fb.eject();
			    			fb = newBlock;
			    			blocks.put(fb, player);
			    		}
			    		
			    		double cx, cy, cz;
			    		
			    		// The target sits 7 blocks ahead horizontally along the look direction.
			    		// Its height is 3.5 above the feet plus 3 times the vertical look
			    		// component.
			    		cx = player.getLocation().getX()+player.getLocation().getDirection().getX()*7;
			    		cy = 3.5+player.getLocation().getY()+player.getLocation().getDirection().getY()*3;
			    		cz = player.getLocation().getZ()+player.getLocation().getDirection().getZ()*7;
			    		
			    		centers.put(player, new Location(player.getWorld(), cx, cy, cz));
			    		
			    		double vx, vy, vz;
			    		// The pull is 10% of the offset to the target. A target 5 blocks higher
			    		// gives vy = 0.5.
			    		vx = (centers.get(player).getX() - fb.getLocation().getX())*0.1;
			    		vy = (centers.get(player).getY() - fb.getLocation().getY())*0.1;
			    		vz = (centers.get(player).getZ() - fb.getLocation().getZ())*0.1;
			    			
			    		// The old velocity is damped to 60% before the pull is added. A downward
			    		// pull is cut to a fifth, so vy = -0.5 becomes -0.1.
			    		fb.setVelocity(fb.getVelocity().multiply(0.6).add(new Vector(vx,vy > 0 ? (vy) : (vy*0.2),vz)));
			    	}
		    	}		    	
				
			
			}
		}
	}
}
