// Stand-in for the Bukkit server API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    /**
     * Reads the plugin.yml beside the plugin's classes, so that the description already works in
     * the plugin's field initializers. The data folder is plugins/NAME in the server's folder.
     */
    public JavaPlugin() {
        description = new PluginDescriptionFile(getResource("plugin.yml"));
        dataFolder = new File(new File(Bukkit.getWorldContainer(), "plugins"), description.getName());
        for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
            commands.put(command.getKey(), new PluginCommand((String) command.getValue().getOrDefault("usage", "/" + command.getKey())));
        }
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    /** The command declared in plugin.yml under that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** A file packed with the plugin's classes, or null. */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Loads config.yml from the data folder, with the plugin's own config.yml as its defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        try (Reader defaults = new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8)) {
            config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the plugin's config.yml into the data folder when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        try (InputStream in = getResource("config.yml")) {
            Files.createDirectories(dataFolder.toPath());
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
