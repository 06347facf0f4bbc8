/*
 * Toggles whether the player's UUID is in CommandSpyListener's static spies collection, which is
 * shared across the plugin, and confirms the new state. Only players can use it. Missing
 * permission or any argument produces a message and leaves the collection unchanged.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.listener.CommandSpyListener;
import de.allezo.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpy implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
			return true;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("essentials.command.commandspy")) {
			
			if(args.length == 0) {
				
				// A player already present is removed, meaning spying is off, otherwise added, so
				// repeated calls alternate between on and off.
				if(CommandSpyListener.spies.contains(p.getUniqueId())) {
					CommandSpyListener.spies.remove(p.getUniqueId());
					p.sendMessage(Main.getInstance().messageManager.getCommandSpyOff());
				} else if(!CommandSpyListener.spies.contains(p.getUniqueId())) {
					CommandSpyListener.spies.add(p.getUniqueId());
					p.sendMessage(Main.getInstance().messageManager.getCommandSpyOn());
				}
				
			} else {
				p.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/commandspy"));
			}
			
			// Every branch returns true, so Bukkit never falls back to printing the command's
			// usage text.
			return true;
		} else {
			p.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.commandspy"));
			return true;
		}
	}
	
}
