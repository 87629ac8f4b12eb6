// Stand-in for the Bukkit server API (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** The food level of an entity is about to change to a new level. */
public class FoodLevelChangeEvent extends Event implements Cancellable {

    private final HumanEntity entity;
    private final int level;
    private boolean cancelled;

    public FoodLevelChangeEvent(HumanEntity entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    public int getFoodLevel() {
        return level;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
