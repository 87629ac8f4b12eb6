// Stand-in for the Bukkit server API (see README).
package org.bukkit;

import java.io.File;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    /** The online player whose name starts with name, ignoring case, else null. */
    Player getPlayer(String name);

    /** The server's folder; plugins/ lies in it. */
    File getWorldContainer();
}
