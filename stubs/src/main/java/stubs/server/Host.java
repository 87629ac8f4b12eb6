// Stand-in for the Minecraft server that hosts the plugin (see README): it loads plugins, keeps the
// online players, runs typed commands and fires events.
package stubs.server;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host implements Server, PluginManager {

    private final File folder;
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** A server in that folder; plugins keep their data in its plugins/ folder. */
    public Host(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /** Creates the main class that the loader's plugin.yml names, and enables the plugin. */
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public OnlinePlayer join(String name, String... permissions) {
        OnlinePlayer player = new OnlinePlayer(name, permissions);
        players.put(name, player);
        return player;
    }

    /** The online player of exactly that name, or null. */
    public OnlinePlayer online(String name) {
        return players.get(name);
    }

    /** Runs a typed command through the plugin that declares its label; false when none does. */
    public boolean dispatch(CommandSender sender, String label, String... args) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, args);
                return true;
            }
        }
        return false;
    }

    public void move(Player player) {
        callEvent(new PlayerMoveEvent(player));
    }

    /** The damage lowers the player's health unless a handler cancels it. */
    public void damage(Player player, DamageCause cause, double amount) {
        EntityDamageEvent event = new EntityDamageEvent(player, cause, amount);
        callEvent(event);
        if (!event.isCancelled()) {
            player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
        }
    }

    /** The food level becomes that level unless a handler cancels the change. */
    public void food(Player player, int level) {
        FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, level);
        callEvent(event);
        if (!event.isCancelled()) {
            player.setFoodLevel(event.getFoodLevel());
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, while Bukkit also registers the listener class's own
        // non-public @EventHandler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order and get cancelled events too; Bukkit runs them by
        // priority and skips cancelled events for ignoreCancelled handlers.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    // A handler's exception stops the call here; Bukkit logs it and goes on with
                    // the other handlers.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        return players.values().stream()
                .filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase()))
                .min(Comparator.comparingInt(player -> player.getName().length()))
                .orElse(null);
    }

    @Override
    public File getWorldContainer() {
        return folder;
    }
}
