/*
 * Toggles the glowing outline effect on the player who runs it and confirms the new state. It
 * needs the glow permission and no arguments. Console senders get the no-console message.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Glow implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
		
			Player p = (Player) sender;
			
			if(p.hasPermission("essentials.command.glow")) {
				
				if(args.length == 0) {
					
					// The current state is read rather than tracked, so the command flips the glow
					// even if something else turned it on or off.
					if(p.isGlowing()) {
						p.setGlowing(false);
						p.sendMessage(Main.getInstance().messageManager.getGlowOff());
					} else {
						p.setGlowing(true);
						p.sendMessage(Main.getInstance().messageManager.getGlowOn());
					}
					
				} else {
					p.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/glow"));
				}
				
			} else {
				p.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.glow"));
			}
		} else {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
		}
		
		return true;
	}
}
