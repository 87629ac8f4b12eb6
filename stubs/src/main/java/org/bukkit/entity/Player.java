// Stand-in for the Bukkit server API (see README).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends HumanEntity, CommandSender {

    /** Adds the effect; with force it replaces one of the same type, without it fails on one. */
    boolean addPotionEffect(PotionEffect effect, boolean force);

    double getHealth();

    void setHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int value);
}
