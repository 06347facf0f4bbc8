/*
 * Broadcasts the command arguments to every online player, after the message manager's prefix and
 * with & color codes translated. Senders without the broadcast permission get the no-permission
 * text, and an empty argument list gets a usage hint.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Broadcast implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender.hasPermission("essentials.command.broadcast")) {
			
			// Each argument is appended after a single space, so "/bc &aHi all" builds " &aHi all"
			// before color translation.
			if(args.length >= 1) {
				String message = "";
				for (int i = 0; i < args.length; i++) {
					message = message + " " + args[i];	
				}
				Bukkit.broadcastMessage(Main.getInstance().messageManager.getPrefix() + ChatColor.translateAlternateColorCodes('&', message));
				return true;
			} else {
				sender.sendMessage(Main.getInstance().messageManager.getPrefix() + "Bitte verwende §6/bc <nachricht>");
				return true;
			}
			
		} else {
			sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.Command.broadcast"));
			return true;
		}
	}

}
