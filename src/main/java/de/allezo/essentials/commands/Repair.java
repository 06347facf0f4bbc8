/*
 * Handles the repair command: a player with the repair permission and no arguments gets the item
 * in hand reset to zero durability damage, with a success or error message from the shared message
 * manager. Any arguments make it return false, so the server shows the usage text.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Repair implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = (Player) sender;

        if(p.hasPermission("essentials.command.repair")) {
            if(args.length == 0){
                try{
                    // Durability here counts damage, so 0 already means undamaged and is answered
                    // with the error message instead of a repair.
                    if(p.getItemInHand().getDurability() == 0) {
                        p.sendMessage(Main.getInstance().messageManager.getRepairError());
                    } else {
                        p.getItemInHand().setDurability((short) 0);
                        p.sendMessage(Main.getInstance().messageManager.getRepairSucess());
                    }
                } catch (Exception e) {
                    p.sendMessage(Main.getInstance().messageManager.getRepairError());
                }

            } else {
                return false;
            }

        } else {
            p.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.repair"));
            return true;
        }
        return true;
    }
}
