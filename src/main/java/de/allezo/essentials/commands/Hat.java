/*
 * Swaps the item in the player's main hand with the helmet slot, so any held item can be worn on
 * the head. It requires the hat permission and a hand holding one item or nothing; console senders
 * are refused.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Hat implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
		
			Player player = (Player) sender;
			// Both items are captured before either slot is written, so the swap uses the original
			// contents of both slots.
			PlayerInventory inv = player.getInventory();
			ItemStack held = inv.getItemInMainHand();
			ItemStack helm = inv.getHelmet();
			
			if(sender.hasPermission("essentials.command.hat")) {
				
				// A stack of more than one is rejected. For example, 16 blocks in hand get the hat
				// error message and nothing moves, while an empty hand (AIR) is allowed.
				if(held.getAmount() == 1 || held.getType() == Material.AIR) {

					// The held item goes on the head and the old helmet goes into the hand.
					inv.setHelmet(held);
					inv.setItemInMainHand(helm);
					// Resends the inventory to the client so both changed slots show at once.
					player.updateInventory();
					// With an empty hand the reported item name is AIR.
					player.sendMessage(Main.getInstance().messageManager.getHatSucess().replace("%item%", held.getType().name()));
					
				} else {
					sender.sendMessage(Main.getInstance().messageManager.getHatError());
					return true;
				}
			} else {
				sender.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.hat"));
				return true;
			}
		} else {
			sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
		}
		
		return true;
	}
}
