/*
 * Runs the plugin end to end: each test builds a Host on a JUnit temporary folder, loads the class
 * that plugin.yml names, and joins players holding given permission nodes. It then fires commands,
 * moves, damage and food changes and checks items, messages, health, food level and effects. The
 * host's console prints to System.out, which is swapped for a buffer around each test so that
 * console lines can be matched. enable must come first because it sets host, and any config lines
 * given to it are written before the plugin loads.
 */
package me.brinedex.usefulboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.server.Host;
import stubs.server.OnlinePlayer;

/**
 * Each test enables UsefulBoots through the stand-in server, as onEnable wires it, and then acts
 * as the server would.
 */
class UsefulBootsTest {

    /**
     * Prefix expected on console lines, and on player messages when no PluginTag is configured;
     * colour codes appear as section signs because messages are compared as plain strings.
     */
    private static final String TAG = "\u00a7f[\u00a76UsefulBoots\u00a7f] ";
    private static final String RECEIVED = TAG + "\u00a7aThe boots have been handed out.";

    /**
     * JUnit gives each test a new empty folder, which serves as the server folder, so a config.yml
     * written by one test never reaches another.
     */
    @TempDir
    File folder;

    private Host host;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final PrintStream standardOut = System.out;

    @BeforeEach
    void captureConsole() throws Exception {
        // Autoflush makes each println reach the buffer at once, and the UTF-8 here must match
        // console.toString("UTF-8") or the section signs would not compare equal.
        System.setOut(new PrintStream(console, true, "UTF-8"));
    }

    @AfterEach
    void restoreConsole() {
        // System.out is shared by the whole JVM, so without this, later output would keep going
        // into this test's buffer.
        System.setOut(standardOut);
    }

    private Path config() {
        // JavaPlugin puts its data folder at plugins/NAME under the server folder, with NAME taken
        // from plugin.yml, so this is the file the plugin reads.
        return folder.toPath().resolve("plugins/UsefulBoots/config.yml");
    }

    /** Writes the lines into the data folder's config.yml, when there are any, then enables the plugin. */
    private JavaPlugin enable(String... configLines) throws Exception {
        // With no lines, no file is written; getAndReceiveAddTheConfiguredBoots expects the plugin
        // to create config.yml itself.
        if (configLines.length > 0) {
            Files.createDirectories(config().getParent());
            Files.write(config(), Arrays.asList(configLines));
        }
        // Host's constructor installs itself as Bukkit's server, and JavaPlugin's constructor
        // reads the server folder from there, so the host must exist before load.
        host = new Host(folder);
        return host.load(getClass().getClassLoader());
    }

    /** A player who was given the boots by the command and has put them on. */
    private OnlinePlayer wearing(String type, String... permissions) {
        // Every wearer is named Steve, and join replaces an earlier player of that name in the
        // host's map, so name lookups find only the latest one.
        OnlinePlayer player = host.join("Steve", permissions);
        host.dispatch(player, "usefulboots", "get", type);
        assertTrue(player.wear());
        return player;
    }

    private static void assertBoots(Material material, String name, String lore, ItemStack boots) {
        assertEquals(material, boots.getType());
        assertEquals(name, boots.getItemMeta().getDisplayName());
        assertEquals(Collections.singletonList(lore), boots.getItemMeta().getLore());
    }

    /**
     * Amplifier 0 is level I, so 1 means level II; the duration is in ticks.
     */
    private static void assertEffect(PotionEffectType type, int amplifier, OnlinePlayer player) {
        PotionEffect effect = player.getEffects().get(type);
        assertEquals(amplifier, effect.getAmplifier());
        assertEquals(20, effect.getDuration());
    }

    @Test
    void enableAndDisableKeepTheConfigInTheDataFolder() throws Exception {
        enable("PluginTag: '&9[Boots] '");
        // The enable line keeps the default prefix even though config.yml sets another PluginTag.
        assertTrue(console.toString("UTF-8").contains(TAG + "\u00a7aUsefulBoots V1.0 has been enabled!"));
        assertEquals(Collections.singletonList("PluginTag: '&9[Boots] '"), Files.readAllLines(config()));

        OnlinePlayer player = host.join("Steve");
        host.dispatch(player, "usefulboots", "get", "speed");
        // Player messages take the configured tag, with & turned into the section sign; a player
        // holding no node is refused.
        assertEquals(Collections.singletonList("\u00a79[Boots] \u00a7cYou do not have permission to do that."), player.getMessages());

        host.stop();
        assertTrue(console.toString("UTF-8").contains(TAG + "\u00a7cUsefulBoots has been disabled!"));
    }

    @Test
    void getAndReceiveAddTheConfiguredBoots() throws Exception {
        enable();
        // Nothing was written before enable, yet config.yml now exists and holds the boots
        // section.
        assertTrue(new String(Files.readAllBytes(config()), StandardCharsets.UTF_8).contains("SpeedBoots:"));

        OnlinePlayer steve = host.join("Steve", "usefulboots.get.speed");
        host.dispatch(steve, "usefulboots", "get", "speed");
        assertEquals(1, steve.getItems().size());
        assertBoots(Material.DIAMOND_BOOTS, "\u00a7bSpeed Boots", "\u00a77Walk faster", steve.getItems().get(0));
        assertEquals(Collections.singletonList(RECEIVED), steve.getMessages());

        OnlinePlayer alex = host.join("Alex", "usefulboots.get.*");
        host.dispatch(alex, "usefulboots", "receive", "jump");
        assertBoots(Material.IRON_BOOTS, "\u00a7aJump Boots", "\u00a77Jump higher", alex.getItems().get(0));
        assertEquals(Collections.singletonList(RECEIVED), alex.getMessages());
    }

    @Test
    void giveHandsTheBootsToThePlayerNamed() throws Exception {
        enable();
        OnlinePlayer steve = host.join("Steve", "usefulboots.give");
        // give finds the name as Bukkit.getPlayer does, by case-insensitive prefix with the
        // shortest name first, so "alex" finds Alexander and not Steve.
        OnlinePlayer alex = host.join("Alexander");
        host.dispatch(steve, "usefulboots", "give", "alex", "food");
        assertBoots(Material.GOLD_BOOTS, "\u00a76Food Boots", "\u00a77Never go hungry", alex.getItems().get(0));
        assertTrue(steve.getItems().isEmpty() && steve.getMessages().isEmpty());
        assertEquals(Collections.singletonList(RECEIVED), alex.getMessages());
    }

    @Test
    void speedAndJumpBootsGiveTheirEffectAtStrengthLessOne() throws Exception {
        enable();
        OnlinePlayer speed = wearing("speed", "usefulboots.get.*");
        host.move(speed);
        assertEffect(PotionEffectType.SPEED, 1, speed);

        OnlinePlayer jump = wearing("jump", "usefulboots.get.*");
        host.move(jump);
        assertEffect(PotionEffectType.JUMP, 2, jump);
        assertNull(jump.getEffects().get(PotionEffectType.SPEED));
    }

    @Test
    void healBootsHealOnePointByTheConfiguredChance() throws Exception {
        // Only this key is set; every other path falls back to the packaged config.yml through
        // FileConfiguration's defaults.
        JavaPlugin plugin = enable("Boots:", "  HealBoots:", "    HealChance: 100");
        OnlinePlayer player = wearing("heal", "usefulboots.get.heal");
        player.setHealth(18);
        host.move(player);
        assertEquals(19, player.getHealth());
        player.setHealth(19.5);
        host.move(player);
        // 19.5 plus one would be 20.5, yet 20 is expected, so healing ends at 20.
        assertEquals(20, player.getHealth());

        // getConfig caches the loaded configuration, so the new chance is read only after
        // reloadConfig loads the file again.
        Files.write(config(), Arrays.asList("Boots:", "  HealBoots:", "    HealChance: 0"));
        plugin.reloadConfig();
        player.setHealth(18);
        for (int move = 0; move < 50; move++) {
            host.move(player);
        }
        assertEquals(18, player.getHealth());
    }

    @Test
    void invisibleBootsMakeTheWearerInvisible() throws Exception {
        enable();
        OnlinePlayer player = wearing("invisible", "usefulboots.get.invisible");
        host.move(player);
        assertEffect(PotionEffectType.INVISIBILITY, 1, player);
    }

    @Test
    void foodBootsRaiseTheFoodLevelOnlyWithTheUseNode() throws Exception {
        enable();
        OnlinePlayer player = wearing("food", "usefulboots.get.food", "usefulboots.use.food");
        player.setFoodLevel(17);
        host.food(player, 16);
        // 17 ends at 18, one point higher; Host sets the event's level of 16 afterwards unless the
        // event is cancelled, so ending at 18 means a handler cancelled it.
        assertEquals(18, player.getFoodLevel());
        player.setFoodLevel(20);
        host.food(player, 19);
        assertEquals(20, player.getFoodLevel());

        OnlinePlayer withoutNode = wearing("food", "usefulboots.get.food");
        host.food(withoutNode, 16);
        assertEquals(16, withoutNode.getFoodLevel());
    }

    @Test
    void noFallDamageBootsCancelOnlyFallDamage() throws Exception {
        enable();
        // The node is usefulboots.get.falldamage even though the type given is nofalldamage.
        OnlinePlayer player = wearing("nofalldamage", "usefulboots.get.falldamage");
        host.damage(player, DamageCause.FALL, 6);
        assertEquals(20, player.getHealth());
        host.damage(player, DamageCause.ENTITY_ATTACK, 6);
        assertEquals(14, player.getHealth());
    }

    @Test
    void refusedCommandsSendTheirMessageAndGiveNoBoots() throws Exception {
        enable();
        // Host's console holds every permission, yet it is refused because it is not a player; its
        // reply goes to System.out and so into console.
        host.dispatch(host.getConsoleSender(), "usefulboots", "get", "speed");
        assertTrue(console.toString("UTF-8").contains(TAG + "\u00a7cYou have to be a player to receive useful boots!"));

        OnlinePlayer player = host.join("Steve", "usefulboots.get.jump");
        host.dispatch(player, "usefulboots", "get", "speed");
        host.dispatch(player, "usefulboots", "give", "Steve", "jump");
        // wings is not a type at all, so the reply says there are no such boots rather than
        // refusing permission.
        host.dispatch(player, "usefulboots", "get", "wings");
        host.dispatch(player, "usefulboots", "get");
        assertEquals(Arrays.asList(TAG + "\u00a7cYou do not have permission to do that.",
                TAG + "\u00a7cYou do not have permission to do that.",
                TAG + "\u00a7cThere are no such boots.",
                TAG + "\u00a7cUse /usefulboots get <type> or /usefulboots give <player> <type>."), player.getMessages());

        OnlinePlayer giver = host.join("Alex", "usefulboots.give");
        host.dispatch(giver, "usefulboots", "give", "Notch", "speed");
        assertEquals(Collections.singletonList(TAG + "\u00a7cThat player is not online."), giver.getMessages());
        assertTrue(player.getItems().isEmpty() && giver.getItems().isEmpty());
    }

    @Test
    void otherBootsAndPlainBootsGiveNoEffect() throws Exception {
        enable();
        OnlinePlayer other = wearing("jump", "usefulboots.get.jump", "usefulboots.use.food");
        OnlinePlayer plain = host.join("Alex", "usefulboots.use.food");
        // These boots never had meta set, so they have no item meta at all.
        plain.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
        // Boots with item meta but no display name, as enchanted or dyed boots have.
        OnlinePlayer unnamed = host.join("Notch", "usefulboots.use.food");
        ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
        ItemMeta meta = boots.getItemMeta();
        meta.setLore(Collections.singletonList("Dyed"));
        // getItemMeta returns a copy, so the lore reaches the boots only through setItemMeta.
        boots.setItemMeta(meta);
        unnamed.getInventory().setBoots(boots);
        for (OnlinePlayer player : Arrays.asList(other, plain, unnamed)) {
            host.damage(player, DamageCause.FALL, 6);
            host.food(player, 16);
            // Each player started at 20 health, so 14 shows the fall damage of 6 was not
            // cancelled, and 16 shows the food change went through.
            assertEquals(14, player.getHealth());
            assertEquals(16, player.getFoodLevel());
        }
        host.move(plain);
        host.move(unnamed);
        assertTrue(plain.getEffects().isEmpty() && unnamed.getEffects().isEmpty());
    }
}
