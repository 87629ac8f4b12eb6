// Stand-in for the Bukkit server API (see README).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    /** Registers each of the listener's @EventHandler methods. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Hands the event to each registered handler whose parameter type fits it. */
    void callEvent(Event event);
}
