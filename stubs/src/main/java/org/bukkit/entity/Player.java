// Stand-in for the Bukkit API (see README): only what JuflEssentials and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends HumanEntity, OfflinePlayer {
    void setGameMode(GameMode mode);

    void setHealth(double health);

    void setFoodLevel(int value);

    boolean isGlowing();

    void setGlowing(boolean flag);

    PlayerInventory getInventory();

    Inventory getEnderChest();

    InventoryView openInventory(Inventory inventory);

    void updateInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);
}
