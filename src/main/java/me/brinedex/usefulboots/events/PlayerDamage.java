package me.brinedex.usefulboots.events;

import me.brinedex.usefulboots.UsefulBoots;
import me.brinedex.usefulboots.other.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Cancels fall damage while the no fall damage boots are worn.
 */
public class PlayerDamage implements Listener {

    private UsefulBoots plugin;

    public PlayerDamage(UsefulBoots pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onPlayerDamage(EntityDamageEvent event) {

        // Only a player's fall damage is cancelled; other causes and other entities are left alone.
        if (!(event.getEntity() instanceof Player) || event.getCause() != EntityDamageEvent.DamageCause.FALL) {
            return;
        }

        ItemStack boots = ((Player) event.getEntity()).getInventory().getBoots();

        // Return if no boots equipped, or if they have no item meta or no display name
        if (boots == null || !boots.hasItemMeta() || !boots.getItemMeta().hasDisplayName()) {
            return;
        }

        // Recognised as the other boots are, by display name and material from the current config.
        ItemStack noFallDamageBoots = Data.noFallDamageBoots(this.plugin.getConfig());
        if (boots.getItemMeta().getDisplayName().equals(noFallDamageBoots.getItemMeta().getDisplayName())
                && boots.getType().equals(noFallDamageBoots.getType())) {
            event.setCancelled(true);
        }
    }
}
