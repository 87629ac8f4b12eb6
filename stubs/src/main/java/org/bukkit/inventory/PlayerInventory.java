// Stand-in for the Bukkit server API (see README).
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    /** Adds the items; what did not fit comes back by index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack getBoots();

    void setBoots(ItemStack boots);
}
