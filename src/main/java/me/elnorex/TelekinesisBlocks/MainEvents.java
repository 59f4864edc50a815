/*
 * Plugin entry point that registers one shared listener both for events and as a repeating task,
 * and cancels every task of this plugin on disable.
 */
package me.elnorex.TelekinesisBlocks;

import org.bukkit.plugin.java.JavaPlugin;

public class MainEvents extends JavaPlugin{
	
	@Override
	public void onEnable()
	{
		this.getServer().getPluginManager().registerEvents(listener, this);
		// Delay and period are both 3 ticks, so run() steers the held blocks every third server
		// tick.
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, listener, 3, 3);
		this.getLogger().info("[TelekinesisBlocks] Was successfully enabled !");
	}
		
	public TelekinesisBlocksListener listener = new TelekinesisBlocksListener();
	
	@Override
	public void onDisable()
	{
		this.getServer().getScheduler().cancelTasks(this);
		this.getLogger().info("[TelekinesisBlocks] Was successfully disabled !");
			
	}
}
