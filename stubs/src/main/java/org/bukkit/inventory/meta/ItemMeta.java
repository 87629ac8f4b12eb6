// Stand-in for the Bukkit server API (see README).
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}
