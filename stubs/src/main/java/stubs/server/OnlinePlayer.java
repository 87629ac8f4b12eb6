// Stand-in for a player on the Minecraft server (see README).
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class OnlinePlayer implements Player {

    private final String name;
    private final List<String> permissions;
    private final List<ItemStack> items = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    private ItemStack boots;
    private double health = 20;
    private int foodLevel = 20;
    private final PlayerInventory inventory = new PlayerInventory() {
        @Override
        public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
            items.addAll(Arrays.asList(added));
            // Always an empty map, with no limit on count or stacking, whereas Bukkit returns the
            // items that did not fit.
            return new HashMap<>();
        }

        @Override
        public ItemStack getBoots() {
            return boots;
        }

        @Override
        public void setBoots(ItemStack worn) {
            boots = worn;
        }
    };

    public OnlinePlayer(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    /** Puts on the item received last; the boots worn before go back among the items. False when there is none. */
    public boolean wear() {
        if (items.isEmpty()) {
            return false;
        }
        ItemStack last = items.remove(items.size() - 1);
        if (boots != null) {
            items.add(boots);
        }
        boots = last;
        return true;
    }

    /** The items held, boots worn aside. */
    public List<ItemStack> getItems() {
        return items;
    }

    public Map<PotionEffectType, PotionEffect> getEffects() {
        return effects;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (!force && effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // No range check here, whereas Bukkit throws IllegalArgumentException for health below
        // zero or above the maximum.
        this.health = health;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    /** Kept, and printed with the player's name as it arrives. */
    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        // True only for nodes given to the constructor, with no permission defaults or operator
        // status as in Bukkit.
        return permissions.contains(node);
    }

    @Override
    public String getName() {
        return name;
    }
}
