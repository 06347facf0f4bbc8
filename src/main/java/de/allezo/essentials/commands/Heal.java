/*
 * Handles the heal command, and the console is refused. A player with the heal permission sets
 * their own health to 20 with no arguments, or an online target's health with one argument, and
 * both sides get configured texts with placeholders filled by replace. Any other argument count
 * gets the syntax line.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
		
			Player p = (Player) sender;
			
			if(p.hasPermission("essentials.command.heal")) { 
				
				if(args.length == 0) {
					p.setHealth(20);
					p.sendMessage(Main.getInstance().messageManager.getHealPlayerSet());
				} else if(args.length == 1) {
					
					Player t = Bukkit.getPlayer(args[0]);
					
					if(t != null) {
						t.setHealth(20);
						t.sendMessage(Main.getInstance().messageManager.getHealTargetGet().replace("%player%", p.getName()));
						p.sendMessage(Main.getInstance().messageManager.getHealTargetSet().replace("%player%", t.getName()));
					} else {
						p.sendMessage(Main.getInstance().messageManager.getOfflineMessage());
					}
					
				} else {
					p.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/heal | /heal <Spieler>"));
				}
				
			} else {
				p.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.heal"));
			}
		} else {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
		}
		// Returns true on every path, so the server never adds its own usage line; each failure is
		// reported by a message instead.
		return true;
	}

}
