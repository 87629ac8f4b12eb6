// Stand-in for the Bukkit server API (see README).
package org.bukkit.plugin;

public interface Plugin {

    void onEnable();

    void onDisable();
}
