/*
 * Keeps players who wear food boots fed. When a player holding usefulboots.use.food wears boots
 * whose display name and material both equal those of the item Data.foodBoots builds from the
 * config, each food level change is cancelled and replaced by a gain of one point, capped at 20.
 */
package me.brinedex.usefulboots.events;

import me.brinedex.usefulboots.UsefulBoots;
import me.brinedex.usefulboots.other.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevel implements Listener {

    private UsefulBoots plugin;

    public FoodLevel(UsefulBoots pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onFoodChange(FoodLevelChangeEvent event) {

        Player player = (Player) event.getEntity();

        // An empty boots slot gives null here, and the getItemMeta calls below need a present
        // item.
        if (player.getInventory().getBoots() == null) {
            return;
        }

        if (player.hasPermission("usefulboots.use.food")) {
            if (player.getInventory()
                    .getBoots()
                    .hasItemMeta()
                    && player.getInventory().getBoots().getItemMeta().hasDisplayName()) {
                if (player.getInventory()
                        .getBoots()
                        .getItemMeta()
                        .getDisplayName()
                        .equals(Data.foodBoots(this.plugin.getConfig())
                                .getItemMeta()
                                .getDisplayName())) {
                    if (player.getInventory()
                            .getBoots()
                            .getType()
                            .equals(Data.foodBoots(this.plugin.getConfig())
                                    .getType())) {
                        // A player at 15 goes to 16, at 19 to 20, and at 20 stays at 20; the
                        // cancel applies whether the original change was a loss or a gain.
                        if (player.getFoodLevel() <= 19) {
                            player.setFoodLevel(player.getFoodLevel() + 1);
                            event.setCancelled(true);
                        } else {
                            player.setFoodLevel(20);
                            event.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
}
