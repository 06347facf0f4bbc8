/*
 * Replaces the server's default join and quit messages with broadcasts from the message manager.
 * It picks a team variant for players with the matching permission and fills %player% with the
 * name.
 */
package de.allezo.essentials.listener;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeftListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Clearing the default message keeps the server from showing its own line next to the
        // custom broadcast.
        e.setJoinMessage(null);

        Player p = e.getPlayer();
        if(p.hasPermission("essentials.join.team")) {
            Bukkit.broadcastMessage(Main.getInstance().messageManager.JoinMessageTeam().replace("%player%", p.getName()));
        } else {
            Bukkit.broadcastMessage(Main.getInstance().messageManager.JoinMessage().replace("%player%", p.getName()));
        }
    }

    @EventHandler
    public void onLeft(PlayerQuitEvent e) {
        e.setQuitMessage(null);

        Player p = e.getPlayer();
        // Quit checks a separate permission node from join, so the team variant can apply to one
        // event and not the other.
        if(p.hasPermission("essentials.left.team")) {
            Bukkit.broadcastMessage(Main.getInstance().messageManager.LeftMessageTeam().replace("%player%", p.getName()));
        } else {
            Bukkit.broadcastMessage(Main.getInstance().messageManager.LeftMessage().replace("%player%", p.getName()));
        }
    }
}
