/*
 * Opens a new empty 27-slot inventory of three rows, titled Trashcan in red, for a player with the
 * trash permission, then sends the open message; others get the no-permission message. The
 * inventory is created fresh on each call, and this class keeps no reference to it.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Trash implements CommandExecutor {
    public static ArrayList<Player> allow = new ArrayList<>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = (Player) sender;

        if(p.hasPermission("essentials.command.trash")) {
            p.openInventory(Bukkit.getServer().createInventory(p, 27, ChatColor.RED + "Trashcan"));
            p.sendMessage(Main.getInstance().messageManager.getTrashOpen());
        } else {
            p.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.trash"));
        }
        return true;
    }
}
