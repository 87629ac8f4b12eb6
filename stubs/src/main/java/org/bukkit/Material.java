// Stand-in for the Bukkit server API (see README): the boots, with their 1.12 ids.
package org.bukkit;

public enum Material {
    LEATHER_BOOTS(301), CHAINMAIL_BOOTS(305), IRON_BOOTS(309), DIAMOND_BOOTS(313), GOLD_BOOTS(317);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with that numeric id, or null for an id it doesn't know. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
