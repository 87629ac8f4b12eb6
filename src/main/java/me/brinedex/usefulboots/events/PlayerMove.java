/*
 * Applies boots effects on each player movement event. The worn boots are compared by display name
 * and material against the items Data builds from the config for speed, jump, heal and invisible
 * boots. Matching speed, jump and invisible boots add a one-second potion effect that is renewed
 * on each move, and heal boots restore health by chance. The four checks are separate ifs, so each
 * one is tested on every move, and no permission is checked here.
 */
package me.brinedex.usefulboots.events;

import java.util.Random;

import me.brinedex.usefulboots.UsefulBoots;
import me.brinedex.usefulboots.other.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerMove implements Listener {

    private UsefulBoots plugin;

    public PlayerMove(UsefulBoots pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {

        Player player = event.getPlayer();

        // Return if no boots equipped
        if (player.getInventory().getBoots() == null) {
            return;
        }

        // Return if the boots have no item meta or no display name
        if (!player.getInventory().getBoots().hasItemMeta()
                || !player.getInventory().getBoots().getItemMeta().hasDisplayName()) {
            return;
        }

        // SpeedBoots Potion Effect
        if (player.getInventory()
                .getBoots()
                .getItemMeta()
                .getDisplayName()
                .equals(Data.speedBoots(this.plugin.getConfig())
                        .getItemMeta()
                        .getDisplayName())) {
            if (player.getInventory()
                    .getBoots()
                    .getType()
                    .equals(Data.speedBoots(this.plugin.getConfig())
                            .getType())) {
                // Duration is 20 ticks, so the effect lapses about a second after the player stops
                // moving. The amplifier counts from 0 for level I, hence Strength minus 1:
                // Strength 2 gives Speed II. The true flag forces replacement of a current speed
                // effect.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, this.plugin.getConfig()
                        .getInt("Boots.SpeedBoots.Strength") - 1), true);
            }
        }

        // JumpBoots Potion Effect
        if (player.getInventory()
                .getBoots()
                .getItemMeta()
                .getDisplayName()
                .equals(Data.jumpBoots(this.plugin.getConfig())
                        .getItemMeta()
                        .getDisplayName())) {
            if (player.getInventory()
                    .getBoots()
                    .getType()
                    .equals(Data.jumpBoots(this.plugin.getConfig())
                            .getType())) {
                // Same scheme as speed, read from Boots.JumpBoots.Strength; Strength 3 gives
                // amplifier 2, which is jump level III.
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20, this.plugin.getConfig()
                        .getInt("Boots.JumpBoots.Strength") - 1), true);
            }
        }

        // HealBoots heal one health point on a move, according to the configured chance.
        if (player.getInventory()
                .getBoots()
                .getItemMeta()
                .getDisplayName()
                .equals(Data.healBoots(this.plugin.getConfig())
                        .getItemMeta()
                        .getDisplayName())) {
            if (player.getInventory()
                    .getBoots()
                    .getType()
                    .equals(Data.healBoots(this.plugin.getConfig())
                            .getType())) {
                int healChance = this.plugin.getConfig()
                        .getInt("Boots.HealBoots.HealChance");
                Random rand = new Random();
                // nextInt(750) yields 0 to 749, so HealChance counts out of 750 per move event. A
                // value of 5 heals on about 5 in 750 moves, 100 always heals through the explicit
                // test, 750 or more always heals, and 0 or less never heals.
                int random = rand.nextInt(750);
                if (healChance == 100 || random < healChance) {
                    // Health is a double, so 15 becomes 16, while 19.5 or 20 is set straight to 20
                    // rather than going past it.
                    if (player.getHealth() <= 19) {
                        player.setHealth(player.getHealth() + 1);
                    } else {
                        player.setHealth(20);
                    }
                }
            }
        }

        // InvisibleBoots Potion Effect
        if (player.getInventory()
                .getBoots()
                .getItemMeta()
                .getDisplayName()
                .equals(Data.invisibleBoots(this.plugin.getConfig())
                        .getItemMeta()
                        .getDisplayName())) {
            if (player.getInventory().getBoots().getType().equals(Data.invisibleBoots(this.plugin.getConfig()).getType())) {
                // Invisibility uses a fixed amplifier of 1, with no strength read from the config.
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20, 1), true);
            }
        }
    }
}
