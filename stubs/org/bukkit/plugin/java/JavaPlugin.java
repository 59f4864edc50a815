// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;

public abstract class JavaPlugin {
	Server server;
	boolean enabled;

	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	public boolean isEnabled() { return enabled; }
	public void onEnable() {}
	public void onDisable() {}
	/**
	 * Runs onDisable alone; Bukkit also cancels tasks and handlers.
	 */
	public void setEnabled(Server server, boolean enabled) {
		this.server = server;
		if (this.enabled = enabled) onEnable(); else onDisable();
	}
}
