/*
 * Changes game modes from a digit: "/gm <0-3>" sets the sender's own mode and "/gm <Spieler>
 * <0-3>" sets another online player's. Digits map 0 to survival, 1 to creative, 2 to adventure and
 * 3 to spectator, and a German display name fills %gamemode% in the reply. One permission covers
 * both forms, and console senders are refused.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
		
			Player p = (Player) sender;
			
			if(p.hasPermission("essentials.command.gamemode")) { 
				
				// One argument is the mode digit for the sender. For example, "/gm 1" selects
				// CREATIVE and shows "Kreativ". Values are compared as strings, so "01" or
				// "creative" fall through to the syntax hint.
				if(args.length == 1) {
					
					if(args[0].equalsIgnoreCase("0")) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(Main.getInstance().messageManager.getGamemodePlayerSet().replace("%gamemode%", "Überleben"));
					} else if(args[0].equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Main.getInstance().messageManager.getGamemodePlayerSet().replace("%gamemode%", "Kreativ"));
					} else if(args[0].equalsIgnoreCase("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Main.getInstance().messageManager.getGamemodePlayerSet().replace("%gamemode%", "Abenteuer"));
					} else if(args[0].equalsIgnoreCase("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(Main.getInstance().messageManager.getGamemodePlayerSet().replace("%gamemode%", "Zuschauer"));
					} else {
						p.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/gm <0-3>"));
					}
					
				} else if(args.length == 2) {
					
					// With two arguments the first is the target name, resolved among online
					// players, possibly by prefix, and the second is the mode digit.
					Player t = Bukkit.getPlayer(args[0]);
					
					if(t != null) {
						
						// This uses the same digit mapping as the self branch. The target's
						// message names the sender in %player%, while the sender's confirmation
						// names the target.
						if(args[1].equalsIgnoreCase("0")) {
							t.setGameMode(GameMode.SURVIVAL);
							t.sendMessage(Main.getInstance().messageManager.getGamemodeTargetGet().replace("%gamemode%", "Überleben").replace("%player%", p.getName()));
							p.sendMessage(Main.getInstance().messageManager.getGamemodeTargetSet().replace("%gamemode%", "Überleben").replace("%player%", t.getName()));
						} else if(args[1].equalsIgnoreCase("1")) {
							t.setGameMode(GameMode.CREATIVE);
							t.sendMessage(Main.getInstance().messageManager.getGamemodeTargetGet().replace("%gamemode%", "Kreativ").replace("%player%", p.getName()));
							p.sendMessage(Main.getInstance().messageManager.getGamemodeTargetSet().replace("%gamemode%", "Kreativ").replace("%player%", t.getName()));
						} else if(args[1].equalsIgnoreCase("2")) {
							t.setGameMode(GameMode.ADVENTURE);
							t.sendMessage(Main.getInstance().messageManager.getGamemodeTargetGet().replace("%gamemode%", "Abenteuer").replace("%player%", p.getName()));
							p.sendMessage(Main.getInstance().messageManager.getGamemodeTargetSet().replace("%gamemode%", "Abenteuer").replace("%player%", t.getName()));
						} else if(args[1].equalsIgnoreCase("3")) {
							t.setGameMode(GameMode.SPECTATOR);
							t.sendMessage(Main.getInstance().messageManager.getGamemodeTargetGet().replace("%gamemode%", "Zuschauer").replace("%player%", p.getName()));
							p.sendMessage(Main.getInstance().messageManager.getGamemodeTargetSet().replace("%gamemode%", "Zuschauer").replace("%player%", t.getName()));
						} else {
							p.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/gm <Spieler> <0-3>"));
						}
						
					} else {
						// The target was not found online, so no mode is changed.
						p.sendMessage(Main.getInstance().messageManager.getOfflineMessage());
					}
					
				} else {
					// Zero or more than two arguments show both accepted forms.
					p.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/gm <0-3> | /gm <Spieler> <0-3>"));
				}
				
			} else {
				p.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.gamemode"));
			}
		} else {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
		}
		return true;
	}

}
