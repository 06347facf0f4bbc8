/*
 * Shows balances from economyManager. With no argument it shows the sender's own balance; with one
 * name it shows the balance of any player the server has data for, including offline ones. Each
 * form checks its own permission. Only player senders are accepted.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
		} else {
			Player p = (Player) sender;
			if(args.length == 0) {
				if(!sender.hasPermission("essentials.command.money")) {
					sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.money"));
				} else {
					sender.sendMessage(Main.getInstance().messageManager.getMoneyPlayer().replace("%moneyPlayer%", String.valueOf(Main.getInstance().economyManager.getMoney(p))));
				}
			} else {
				if(args.length == 1) {
					if(!sender.hasPermission("essentials.command.money.others")) {
						sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.money.others"));
					} else {
						OfflinePlayer target = null;
						// This is a linear scan over every known player, comparing names
						// case-insensitively. The loop keeps going after a match, so if two
						// entries share a name the last one wins.
						for (OfflinePlayer op : Bukkit.getOfflinePlayers()) {
							if(op.getName().equalsIgnoreCase(args[0])) {
								target = op;
							}
						}
						if(target == null) {
							// No known player has that name, so the null message is sent instead
							// of a balance.
							sender.sendMessage(Main.getInstance().messageManager.getNullMessage());
						} else {
							sender.sendMessage(Main.getInstance().messageManager.getMoneyTarget().replace("%moneyPlayer%", String.valueOf(Main.getInstance().economyManager.getMoney(target))).replace("%player%", target.getName()));
						}
					}
				} else {
					// Two or more arguments show the syntax hint.
					sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/money <Spieler>"));
				}
			}
		}
		return true;
	}
}
