// Stand-in for the Bukkit server API (see README).
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {

    PlayerInventory getInventory();
}
