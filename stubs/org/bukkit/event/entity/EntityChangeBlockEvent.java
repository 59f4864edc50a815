// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

/**
 * Not cancellable; lacks getBlock.
 */
public class EntityChangeBlockEvent {
	Entity entity;

	public EntityChangeBlockEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
	public EntityType getEntityType() { return entity.getType(); }
}
