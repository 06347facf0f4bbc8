/*
 * Cancels every inventory click by a player whose UUID is in the static noClick list, which other
 * code fills through getNoClick. Closing any inventory takes that player out of the list again.
 */
package de.allezo.essentials.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryClickListener implements Listener {
    private static List<UUID> noClick = new ArrayList<>();

    public static List<UUID> getNoClick() {
        return noClick;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if(noClick.contains(e.getWhoClicked().getUniqueId())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // remove(Object) drops only one occurrence, so a UUID added twice stays blocked after one
        // close.
        noClick.remove(e.getPlayer().getUniqueId());
    }
}
