/*
 * Transfers money from the sending player to an online player given by exact name, then notifies
 * both sides and records the transaction. It needs the pay permission and exactly two arguments,
 * name and amount. The amount must parse, be at least 1 and not exceed the sender's balance.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
			return true;
		}
		
		if(!sender.hasPermission("essentials.command.pay")) {
			sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.pay"));
			return true;
		}
		
		Player p = (Player) sender;
		
		if(args.length != 2) {
			sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/pay <Spieler> <Betrag>"));
			return true;
		}
		
		try {
			// getPlayerExact resolves only a full online name, matched case-insensitively, so
			// payments never go to a prefix match.
			Player target = Bukkit.getPlayerExact(args[0]);
			
			if(target == null) {
				sender.sendMessage(Main.getInstance().messageManager.getOfflineMessage());
				return true;
			}
			
			// A non-numeric amount throws NumberFormatException, which the
			// IllegalArgumentException catch below turns into the syntax hint.
			double money = Double.valueOf(args[1]);
			
			// Amounts below 1 are refused. For example, 0.5 gets the minimum-amount message, while
			// 1 passes.
			if(money < 1) {
				sender.sendMessage(Main.getInstance().messageManager.getMinAmount());
				return true;
			}
			
			// An equal balance is enough, so a sender with 100 can pay exactly 100 and be left
			// with 0.
			if(Main.getInstance().economyManager.getMoney(p) >= money) {
				// Money is removed from the sender before it is credited to the target.
				Main.getInstance().economyManager.removeMoney(p, money);
				Main.getInstance().economyManager.addMoney(target, money);
				// Both messages echo args[1] as typed, so "5" shows as "5" rather than the parsed
				// 5.0.
				sender.sendMessage(Main.getInstance().messageManager.getPaySend().replace("%moneyPlayer%", args[1]).replace("%player%", target.getName()));
				target.sendMessage(Main.getInstance().messageManager.getPayRecieve().replace("%moneyPlayer%", args[1]).replace("%player%", p.getName()));
				// The transaction is recorded with both names and the parsed amount only after the
				// transfer and both messages.
				Main.getInstance().economyManager.registerTransaction(sender.getName(), target.getName(), money);
			} else {
				sender.sendMessage(Main.getInstance().messageManager.getNoMoney());
			}
		} catch (IllegalArgumentException ex){
			sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/pay <Spieler> <Betrag>"));
			return true;
		}
		
		return true;
	}

}
