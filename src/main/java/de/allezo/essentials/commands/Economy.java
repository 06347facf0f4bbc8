/*
 * Lets a permitted sender give, take or set an online player's balance through economyManager,
 * then reports the amount and target name. It requires exactly three arguments: player name,
 * action and amount. A wrong count, an unknown action or an amount that won't parse each show the
 * same syntax hint.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Economy implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender.hasPermission("essentials.command.economy")) {
			
			// The argument count is checked first, so the indexes 0 to 2 used below always exist.
			if(args.length != 3) {
				sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/eco <Spieler> <give/take/set/reset> <Betrag>"));
				return true;
			}
			try {
				// Bukkit.getPlayer only finds online players and also matches by name prefix, so
				// "Ste" can resolve to an online "Steve".
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null) {
					sender.sendMessage(Main.getInstance().messageManager.getOfflineMessage());
					return true;
				}
				// Double.valueOf throws NumberFormatException, a subclass of
				// IllegalArgumentException, which the catch below turns into the syntax hint. For
				// example, "abc" lands there, while "1e3" parses to 1000.0.
				double amount = Double.valueOf(args[2]);
				if(args[1].equalsIgnoreCase("give")) {
					Main.getInstance().economyManager.addMoney(target, amount);
					// String.valueOf on the double prints its decimal form, so an input of "50" is
					// reported as "50.0".
					sender.sendMessage(Main.getInstance().messageManager.getEconomyAdd().replace("%amount%", String.valueOf(amount)).replace("%player%", target.getName()));
					return true;
				} else if(args[1].equalsIgnoreCase("take")) {
					Main.getInstance().economyManager.removeMoney(target, amount);
					sender.sendMessage(Main.getInstance().messageManager.getEconomyTake().replace("%amount%", String.valueOf(amount)).replace("%player%", target.getName()));
					return true;
				} else if(args[1].equalsIgnoreCase("set")) {
					Main.getInstance().economyManager.setMoney(target, amount);
					sender.sendMessage(Main.getInstance().messageManager.getEconomySet().replace("%amount%", String.valueOf(amount)).replace("%player%", target.getName()));
					return true;
				} else {
					sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/eco <Spieler> <give/take/set/reset> <Betrag>"));
					return true;
				}
			} catch (IllegalArgumentException ex) {
				sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/eco <Spieler> <give/take/set/reset> <Betrag>"));
				return true;
			}
		} else {
			sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.economy"));
			return true;
		}
		
	}

}
