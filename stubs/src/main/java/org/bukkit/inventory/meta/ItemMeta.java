// Stand-in for the Bukkit API (see README): only what JuflEssentials and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    boolean hasLore();

    List<String> getLore();

    void setLore(List<String> lore);
}
