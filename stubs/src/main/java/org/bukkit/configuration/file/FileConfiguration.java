// Stand-in for the Bukkit server API (see README).
package org.bukkit.configuration.file;

import java.util.Collections;
import java.util.Map;

/** Values by dotted path (Boots.SpeedBoots.Name); a path that is missing falls back to the defaults. */
public abstract class FileConfiguration {

    /**
     * Unlike Bukkit, where get on a path that names a section gives a ConfigurationSection, this
     * stub's get gives the raw Map.
     */
    private final Map<?, ?> root;
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private FileConfiguration defaults;

    protected FileConfiguration(Map<?, ?> root) {
        this.root = root == null ? Collections.emptyMap() : root;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
