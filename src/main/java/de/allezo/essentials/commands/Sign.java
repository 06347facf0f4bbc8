/*
 * Signs or unsigns the single item a player holds. After the console, permission, argument,
 * empty-hand and stack-size checks, a SignManager wraps the held item. isSigned decides whether
 * the action is allowed, and the item returned by sign or unSign replaces the one in hand. Every
 * path ends in a message and returns true.
 */
package de.allezo.essentials.commands;

import de.allezo.essentials.main.Main;
import de.allezo.essentials.manager.SignManager;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sign implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.getInstance().messageManager.getNoConsoleMessage());
            return true;
        }
        Player player = (Player) sender;
        if(player.hasPermission("essentials.command.sign")) {
            if (args.length >= 1) {
                if (player.getItemInHand().getType() != Material.AIR) {
                    // Stacks larger than one are refused with their own message.
                    if (player.getItemInHand().getAmount() == 1) {
                        SignManager signManager = new SignManager(player.getItemInHand());
                        // Any first word other than del, in any case, is taken as signature text;
                        // del followed by extra words still unsigns.
                        if (!args[0].equalsIgnoreCase("del")) {
                            // All arguments, the first included, are joined, each followed by a
                            // space: /sign Hello world gives "Hello world " with a trailing space.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String arg : args) {
                                stringBuilder.append(arg).append(" ");
                            }
                            if (!signManager.isSigned()) {
                                // The item that sign returns is put back into the hand, and the
                                // player's name is passed as the signer.
                                player.setItemInHand(signManager.sign(player.getName(), stringBuilder.toString()));
                                player.sendMessage(Main.getInstance().messageManager.getSignSigned());
                                return true;
                            } else {
                                player.sendMessage(Main.getInstance().messageManager.getSignAlreadySigned());
                                return true;
                            }
                        } else {
                            if (signManager.isSigned()) {
                                player.setItemInHand(signManager.unSign());
                                player.sendMessage(Main.getInstance().messageManager.getSignDel());
                            } else {
                                player.sendMessage(Main.getInstance().messageManager.getSignNotSigned());
                            }
                        }
                    } else {
                        player.sendMessage(Main.getInstance().messageManager.getSignOneItem());
                    }
                } else {
                    player.sendMessage(Main.getInstance().messageManager.getSignNoItem());
                }
            } else {
                // With no arguments, both accepted forms are sent as syntax hints.
                player.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/sign <Nachricht>"));
                player.sendMessage(Main.getInstance().messageManager.getSyntax().replace("%cmdSyntax%", "/sign del"));
            }
        } else {
            player.sendMessage(Main.getInstance().messageManager.getNoPermissionMessage().replace("%permission%", "Essentials.command.sign"));
        }
        return true;
    }
}
