/*
 * Refills the food bar of a player who runs the command with no arguments and holds the feed
 * permission. Arguments produce a syntax hint, and a sender that is not a player gets no reply.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player player = (Player) sender;
			
			if(player.hasPermission("essentials.command.feed")) { 
				if(args.length == 0) {
					// Only the food level is set, to 20, the full vanilla hunger bar; saturation
					// is not touched here.
					player.setFoodLevel(20);
					player.sendMessage(Main.getInstance().messageManager.getFeed());
				} else {
					player.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/feed"));
				}
			} else {
				player.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.feed"));
			}
		}
		
		return true;
	}

}
