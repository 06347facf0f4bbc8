/*
 * Appends two lines to an item's lore: the caller's text with & colour codes translated, and a
 * signature line naming the player and today's date as dd.MM.yyyy. It can also remove that pair
 * again. Each method writes the edited meta back and returns the same item.
 */
package de.allezo.essentials.manager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SignManager {

    // Start of the line that names the signer and the date
    String signature = "§7Signiert von §6";
    ItemStack item;

    public SignManager(ItemStack item) {
        this.item = item;
    }

    public boolean isSigned() {
        return getSignatureLine(item.getItemMeta()) >= 0;
    }

    public ItemStack sign(String playerName, String text) {
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();

        //Registering date
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

        lore.add(ChatColor.translateAlternateColorCodes('&', text));
        lore.add(signature + playerName + " §7am §6" + sdf.format(new Date(System.currentTimeMillis())));
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack unSign() {
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.getLore();
        // Requires isSigned() to be true, because a -1 here makes the removes below fail.
        int line = getSignatureLine(meta);

        //Removing the signature line and the text above it
        lore.remove(line);
        // The signature goes first so that line - 1 still holds the text; in the other order the
        // signature would shift down and the line after it would be deleted.
        lore.remove(line - 1);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    private int getSignatureLine(ItemMeta meta) {
        if (meta.hasLore()) {
            // The search starts at 1, so any match has a text line above it for unSign to remove.
            for (int i = 1; i < meta.getLore().size(); i++) {
                if (meta.getLore().get(i).startsWith(signature)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
