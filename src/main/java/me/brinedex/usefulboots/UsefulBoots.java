/*
 * Plugin entry point: on enable it binds the usefulboots command to its executor, registers the
 * move, damage and food-level listeners, prepares the config file, and logs the version to the
 * console. The executor and each listener get this plugin so they can read its config when they
 * run.
 */
package me.brinedex.usefulboots;

import me.brinedex.usefulboots.commands.usefulboots;
import me.brinedex.usefulboots.events.FoodLevel;
import me.brinedex.usefulboots.events.PlayerDamage;
import me.brinedex.usefulboots.events.PlayerMove;
import me.brinedex.usefulboots.other.Data;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class UsefulBoots extends JavaPlugin {

    String currentVersion = this.getDescription().getVersion();

    public void onEnable() {
        registerCommands();
        registerEvents();
        registerConfig();
        Bukkit.getConsoleSender()
                .sendMessage(Data.pluginName + ChatColor.GREEN + "UsefulBoots V" + currentVersion + " has been enabled!");
    }

    public void onDisable() {
        Bukkit.getConsoleSender()
                .sendMessage(Data.pluginName + ChatColor.RED + "UsefulBoots has been disabled!");
    }

    private void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerMove(this), this);
        pm.registerEvents(new PlayerDamage(this), this);
        pm.registerEvents(new FoodLevel(this), this);
    }

    private void registerCommands() {
        this.getCommand("usefulboots")
                .setExecutor(new usefulboots(this));
    }

    /**
     * Defaults are merged into the in-memory config, and saveDefaultConfig writes config.yml only
     * when no file exists yet, so edits already on disk are kept.
     */
    private void registerConfig() {
        this.getConfig()
                .options()
                .copyDefaults(true);
        saveDefaultConfig();
    }
}
