// Stand-in for the Bukkit server API (see README).
package org.bukkit.potion;

public abstract class PotionEffectType {

    /**
     * Bukkit defines many more effect types than these three.
     */
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED") { };
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP") { };
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY") { };

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
