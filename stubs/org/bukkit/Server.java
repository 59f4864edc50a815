// Bukkit stand-in: the server, and its start (main).
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	PluginManager plugins = new PluginManager();
	BukkitScheduler scheduler = new BukkitScheduler();
	public World world = new World();

	public PluginManager getPluginManager() { return plugins; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public JavaPlugin load() throws Exception {
		Properties yml = new Properties();
		// Reads plugin.yml as Properties, so only flat key: value lines work, unlike Bukkit's YAML
		// loader.
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.setEnabled(this, true);
		return plugin;
	}

	public void tick() {
		scheduler.tick();
		for (Entity e : new ArrayList<>(world.getEntities())) {
			e.tick();
			Location at = e.getLocation();
			if (e instanceof FallingBlock && e.getVelocity().getY() < 0 && at.getBlock().getTypeId() != 0) {
				FallingBlock fb = (FallingBlock) e;
				// The event cannot be cancelled here, so the block is always placed one above the
				// solid block it entered; in Bukkit a cancel stops the landing.
				plugins.callEvent(new EntityChangeBlockEvent(fb));
				at.add(0, 1, 0).getBlock().setTypeIdAndData(fb.getBlockId(), fb.getBlockData(), true);
				fb.remove();
			}
		}
	}

	public PlayerInteractEvent click(Player player, String hand) {
		Block b = player.getTargetBlock(null, 5);
		boolean air = b.getTypeId() == 0;
		PlayerInteractEvent e = new PlayerInteractEvent(player, Action.valueOf(hand + (air ? "_CLICK_AIR" : "_CLICK_BLOCK")), air ? null : b);
		plugins.callEvent(e);
		return e;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load();
		Player player = new Player(new Location(server.world, 0.5, 64, 0.5));
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String w = in.next();
			switch (w) {
				case "block": server.world.getBlockAt(in.nextInt(), in.nextInt(), in.nextInt()).setTypeIdAndData(in.nextInt(), in.nextByte(), false); break;
				case "look": player.teleport(new Location(server.world, in.nextDouble(), in.nextDouble(), in.nextDouble(), in.nextFloat(), in.nextFloat())); break;
				case "wand":
					player.setItemInHand(new ItemStack(Material.BLAZE_ROD));
					if (!(w = in.nextLine().trim()).isEmpty()) player.getItemInHand().getItemMeta().setDisplayName(w);
					break;
				case "right": case "left": server.click(player, w.toUpperCase()); break;
				case "tick": for (int n = in.nextInt(); n > 0; n--, Thread.sleep(50)) server.tick(); break;
			}
			for (Entity e : server.world.getEntities()) System.out.println(e.getType() + " " + e.getLocation() + " " + e.getVelocity());
		}
		plugin.setEnabled(server, false);
	}
}
