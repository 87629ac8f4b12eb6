/*
 * Handles the usefulboots command, which only players may run. With two arguments a player takes a
 * pair of boots for themselves, gated by a permission for each kind of boots. With three arguments
 * a player holding usefulboots.give hands boots to another online player. The kind of boots is
 * chosen by substring tests on the last argument, and Data builds the item from the plugin's
 * config before it is added to an inventory. Every reply text is read from the Messages section of
 * that config and sent through Data.sendMessage.
 */
package me.brinedex.usefulboots.commands;

import me.brinedex.usefulboots.UsefulBoots;
import me.brinedex.usefulboots.other.Data;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class usefulboots implements CommandExecutor {

    /**
     * Used only to reach getConfig on each command, so items and messages follow whatever config
     * is loaded at that moment.
     */
    private UsefulBoots plugin;

    public usefulboots(UsefulBoots pl) {
        this.plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Any non-player sender, such as the console, is turned away before the arguments are
        // parsed, so even the give form, which never touches the sender's inventory, requires a
        // player.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Data.pluginName + ChatColor.RED + "You have to be a player to receive useful boots!");
            return true;
        } else {

            Player player = (Player) sender;

            // Argument count picks the form: two means get or receive for oneself, three means
            // give to another player.
            if (args.length == 2) {

                // These are case-sensitive substring checks, so "get", "forget" or "receivegift"
                // all select this branch, while "GET" does not.
                if (args[0].contains("get") || args[0].contains("receive")) {
                    // Branches are tried in the order speed, jump, falldamage, food, heal,
                    // invisible, and the first hit wins; for example "speedjump" yields speed
                    // boots, and "healfood" yields food boots because food is tested before heal.
                    if (args[1].contains("speed")) {
                        // Either the node for this kind of boots or the literal node
                        // usefulboots.get.* is accepted.
                        if (player.hasPermission("usefulboots.get.speed") || player.hasPermission("usefulboots.get.*")) {
                            player.getInventory()
                                    .addItem(Data.speedBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), player, plugin.getConfig());
                        } else {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.NoPermission"), player, plugin.getConfig());
                        }
                    } else if (args[1].contains("jump")) {
                        if (player.hasPermission("usefulboots.get.jump") || player.hasPermission("usefulboots.get.*")) {
                            player.getInventory()
                                    .addItem(Data.jumpBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), player, plugin.getConfig());
                        } else {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.NoPermission"), player, plugin.getConfig());
                        }
                    } else if (args[1].contains("falldamage")) {
                        if (player.hasPermission("usefulboots.get.falldamage") || player.hasPermission("usefulboots.get.*")) {
                            player.getInventory()
                                    .addItem(Data.noFallDamageBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), player, plugin.getConfig());
                        } else {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.NoPermission"), player, plugin.getConfig());
                        }
                    } else if (args[1].contains("food")) {
                        if (player.hasPermission("usefulboots.get.food") || player.hasPermission("usefulboots.get.*")) {
                            player.getInventory()
                                    .addItem(Data.foodBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), player, plugin.getConfig());
                        } else {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.NoPermission"), player, plugin.getConfig());
                        }
                    } else if (args[1].contains("heal")) {
                        if (player.hasPermission("usefulboots.get.heal") || player.hasPermission("usefulboots.get.*")) {
                            player.getInventory()
                                    .addItem(Data.healBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), player, plugin.getConfig());
                        } else {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.NoPermission"), player, plugin.getConfig());
                        }
                    } else if (args[1].contains("invisible")) {
                        if (player.hasPermission("usefulboots.get.invisible") || player.hasPermission("usefulboots.get.*")) {
                            player.getInventory()
                                    .addItem(Data.invisibleBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), player, plugin.getConfig());
                        } else {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.NoPermission"), player, plugin.getConfig());
                        }
                    } else {
                        // Reached when the second argument contains none of the six boots names.
                        Data.sendMessage(this.plugin.getConfig()
                                .getString("Messages.WrongBoots"), player, plugin.getConfig());
                    }
                }

            } else if (args.length == 3) {

                // The target is looked up before the subcommand is checked, so it is resolved even
                // when args[0] is not give; a null result means no matching online player.
                Player targetPlayer = Bukkit.getPlayer(args[1]);

                // Unlike get, this subcommand must match the word give exactly, ignoring case, so
                // "Give" works but "giveaway" does not.
                if (args[0].equalsIgnoreCase("give")) {

                    // Only usefulboots.give is checked here; the per-boots get permissions and the
                    // get wildcard play no part when giving.
                    if (!sender.hasPermission("usefulboots.give")) {
                        Data.sendMessage(this.plugin.getConfig()
                                .getString("Messages.NoPermission"), sender, plugin.getConfig());
                        return true;
                    } else {

                        // The permission check comes first, so a sender without usefulboots.give
                        // gets NoPermission even when the named player is offline.
                        if (targetPlayer == null) {
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.PlayerOffline"), sender, plugin.getConfig());
                            return true;
                        }

                        // Same first-match order and substring rule as the get form, applied to
                        // the third argument; ReceivedBoots goes to the target, and the giver gets
                        // no confirmation of their own.
                        if (args[2].contains("speed")) {
                            targetPlayer.getInventory()
                                    .addItem(Data.speedBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), targetPlayer, plugin.getConfig());
                        } else if (args[2].contains("jump")) {
                            targetPlayer.getInventory()
                                    .addItem(Data.jumpBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), targetPlayer, plugin.getConfig());
                        } else if (args[2].contains("falldamage")) {
                            targetPlayer.getInventory()
                                    .addItem(Data.noFallDamageBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), targetPlayer, plugin.getConfig());
                        } else if (args[2].contains("food")) {
                            targetPlayer.getInventory()
                                    .addItem(Data.foodBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), targetPlayer, plugin.getConfig());
                        } else if (args[2].contains("heal")) {
                            targetPlayer.getInventory()
                                    .addItem(Data.healBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), targetPlayer, plugin.getConfig());
                        } else if (args[2].contains("invisible")) {
                            targetPlayer.getInventory()
                                    .addItem(Data.invisibleBoots(this.plugin.getConfig()));
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.ReceivedBoots"), targetPlayer, plugin.getConfig());
                        } else {
                            // An unknown boots name is reported to the giver rather than the
                            // target.
                            Data.sendMessage(this.plugin.getConfig()
                                    .getString("Messages.WrongBoots"), player, plugin.getConfig());
                        }
                    }
                }
            } else {
                // Zero, one, and four or more arguments all end here with WrongCommand.
                Data.sendMessage(this.plugin.getConfig()
                        .getString("Messages.WrongCommand"), player, plugin.getConfig());
            }
        }
        // Every path that reaches here has sent its own message, so Bukkit shows no usage text.
        return true;
    }
}
