// Stand-in for the Bukkit server API (see README).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    /** Only saving a configuration copies its defaults into it, and the stand-in saves none. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
