/*
 * Sends a private message from one player to another online player. The sender sees "Du -> target"
 * and the receiver sees "sender -> Dir", both after the msg prefix. It needs the msg permission, a
 * player sender and at least a name plus one word.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Msg implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		Player p;
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
			return true;
		}
		
		if(!sender.hasPermission("essentials.command.msg")) {
			sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.msg"));	
			return true;
		}
		
		p = (Player)sender;
		
		if(args.length < 2) {
			sender.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/msg <Spieler> <Nachricht>"));
			return true;
		}
		
		// getPlayerExact needs the full name, matched case-insensitively, with no prefix matching,
		// so "Ale" will not reach "Alex".
		Player t = Bukkit.getPlayerExact(args[0]);
		
		if(t == null) {
			sender.sendMessage(Main.getInstance().messageManager.getOfflineMessage());
			return true;
		}
		
		String msg = "";
		// The loop joins every argument after the name, each followed by a space. For example,
		// "/msg Alex hi there" yields "hi there ".
		for(int i = 1; i != args.length; i++) {
			msg = msg + args[i]+" ";
		}
		
		// Both copies carry the same text with & color codes translated, so senders can color
		// their messages.
		p.sendMessage(Main.getInstance().messageManager.getMsgPrefix() + "§eDu §c-> §e" + t.getName() + " §7: " + ChatColor.translateAlternateColorCodes('&', msg));
		t.sendMessage(Main.getInstance().messageManager.getMsgPrefix() + "§e" + p.getName() + " §c-> §eDir §7: " + ChatColor.translateAlternateColorCodes('&', msg));
		
		return true;
	}

}
