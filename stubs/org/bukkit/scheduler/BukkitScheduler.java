// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	Map<Runnable, JavaPlugin> tasks = new LinkedHashMap<>();
	long tick;

	/**
	 * Returns no task id, unlike Bukkit's, which returns an int.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register task while not enabled");
		long first = tick + delay;
		tasks.put(() -> { if (tick >= first && (tick - first) % period == 0) task.run(); }, plugin);
	}
	public void cancelTasks(JavaPlugin plugin) { tasks.values().removeIf(p -> p == plugin); }
	public void tick() { tick++; new ArrayList<>(tasks.keySet()).forEach(Runnable::run); }
}
