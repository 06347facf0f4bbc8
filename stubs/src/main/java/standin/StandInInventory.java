// Stand-in for a Minecraft server (see README): an inventory with a title, a size, a main hand and a helmet slot.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    public final String title;
    public final int size;
    private ItemStack mainHand = new ItemStack(Material.AIR, 0);
    private ItemStack helmet;

    public StandInInventory(String title, int size) {
        this.title = title;
        this.size = size;
    }

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack item) {
        helmet = item == null || item.getType() == Material.AIR ? null : item;
    }
}
