/*
 * Copies every command a player issues to each online player whose UUID is in the shared static
 * spies list, before the command is processed.
 */
package de.allezo.essentials.listener;

import de.allezo.essentials.main.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandSpyListener implements Listener {
    public static List<UUID> spies = new ArrayList<>();
    @EventHandler
    public void onCMD(PlayerCommandPreprocessEvent e) {
         for(Player all : Bukkit.getOnlinePlayers()) {
             if(spies.contains(all.getUniqueId())) {
                 // The %cmdspy% placeholder becomes the sender's name, a separator and the full
                 // command line as typed.
                 all.sendMessage(Main.getInstance().messageManager.getCommandSpy().replace("%cmdspy%", e.getPlayer().getName() + "§7» " + e.getMessage()));
             }
         }
    }
}
