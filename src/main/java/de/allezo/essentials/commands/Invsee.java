/*
 * Opens another online player's inventory for the sender to view. It needs the invsee permission
 * and exactly one player name. Viewers without the edit permission have their UUID added to the
 * set from InventoryClickListener.getNoClick() before the inventory opens, which marks that view
 * as read-only.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.listener.InventoryClickListener;
import de.allezo.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
			return true;
		}
		
		Player player = (Player) sender;
		
		if(player.hasPermission("essentials.command.invsee")) {
			if(args.length == 1) {
				// Bukkit.getPlayer only resolves online players and may match a name prefix, so
				// offline players cannot be viewed.
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					// without edit permission the opened inventory is read-only
					if(!player.hasPermission("essentials.command.invsee.edit")) {
						InventoryClickListener.getNoClick().add(player.getUniqueId());
					}
					player.openInventory(target.getInventory());
				} else {
					player.sendMessage(Main.getInstance().messageManager.getOfflineMessage());
				}
			} else {
				// Any argument count other than one shows the usage hint.
				player.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/invsee <Player>"));
			}
		} else {
			player.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.invsee"));
		}
		
		return true;
	}

}
