// Stand-in for a Minecraft server (see README): a player that keeps what it receives and prints it as [NAME] text.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    public final List<String> received = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op;
    public boolean online;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double health = 20;
    public int food = 20;
    public boolean glowing;
    public final StandInInventory inventory;
    public final StandInInventory enderChest;
    public StandInInventory open;

    public StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        inventory = new StandInInventory(name + "'s inventory", 36);
        enderChest = new StandInInventory(name + "'s ender chest", 27);
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    /** As an offline-mode server does: the UUID follows from the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOnline() {
        return online;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int value) {
        food = value;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setGlowing(boolean flag) {
        glowing = flag;
    }

    public StandInInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        // Here only a StandInInventory is accepted, and other types throw ClassCastException; no
        // InventoryOpenEvent is fired. Bukkit accepts any inventory and fires that event.
        open = (StandInInventory) inventory;
        System.out.println(name + " opens " + open.title + " (" + open.size + " slots)");
        return new InventoryView() {
        };
    }

    public void closeInventory() {
        if (open != null) {
            server.fire(new InventoryCloseEvent(this));
            System.out.println(name + " closes " + open.title);
            open = null;
        }
    }

    /**
     * Does nothing here, unlike Bukkit, which resends the inventory contents to the client.
     */
    public void updateInventory() {
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInMainHand(item);
    }
}
