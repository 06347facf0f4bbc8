/*
 * Keeps each player's balance in an economy.yml file under the plugin's folder, keyed by the
 * player's UUID, and appends one timestamped line per transfer to a separate transactions.yml. The
 * balance config is loaded once when the manager is created and then held in memory. Each balance
 * change writes to that in-memory config and saves the whole file, so later reads see the new
 * value without reloading. Each change also messages the player if they are online. The
 * transaction log is reloaded from disk on every call.
 */
package de.allezo.essentials.manager;

import de.allezo.essentials.main.Main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EconomyManager {

    /**
     * The path is built from the plugin name in its description, so it points at that plugin's own
     * data folder.
     */
    File file = new File("plugins//" + Main.getInstance().getDescription().getName() + "//economy.yml");
    /**
     * Loaded once at construction and shared by every method here. If the file does not exist yet,
     * loadConfiguration yields an empty config, so every balance reads as 0.0.
     */
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    /**
     * getDouble returns 0.0 for a path that was never set, so a player with no entry has a balance
     * of zero rather than an error.
     */
    public double getMoney(OfflinePlayer p) {
        return cfg.getDouble("Player." + p.getUniqueId().toString() + ".money");
    }

    public void addMoney(OfflinePlayer p, double amount) {
        try {
            // Read-modify-write on the cached config, for example a balance of 10 plus 2.5 is
            // stored as 12.5 before the file is saved.
            cfg.set("Player." + p.getUniqueId().toString() + ".money", getMoney(p) + amount);
            cfg.save(file);
            // The notice is only sent when the player is online; offline players just get the
            // stored value.
            if (p.isOnline()) {

                Player player = (Player) p;
                player.sendMessage(Main.getInstance().messageManager.getPrefix() + "§a+" + amount + "$");

            }
        } catch (Exception e) {
        }
    }

    public void removeMoney(OfflinePlayer p, double amount) {
        try {
            // Nothing here stops the result from going below zero, for example 3 minus 5 is stored
            // as -2. hasEnoughMoney is the separate check for that.
            cfg.set("Player." + p.getUniqueId().toString() + ".money", getMoney(p) - amount);
            cfg.save(file);
            if (p.isOnline()) {

                Player player = (Player) p;
                player.sendMessage(Main.getInstance().messageManager.getPrefix() + "§c-" + amount + "$");

            }
        } catch (Exception e) {
        }
    }

    public void setMoney(OfflinePlayer p, double amount) {
        try {
            // Overwrites the balance outright, ignoring the previous value.
            cfg.set("Player." + p.getUniqueId().toString() + ".money", amount);
            cfg.save(file);

            if (p.isOnline()) {
                Player player = (Player) p;
                player.sendMessage(Main.getInstance().messageManager.getPrefix() + "§7Dein Geld wurde auf §6" + amount + " §7gesetzt.");
            }

        } catch (Exception e) {
        }
    }

    public boolean hasEnoughMoney(OfflinePlayer p, double amount) {
        double money = cfg.getDouble("Player." + p.getUniqueId().toString() + ".money");
        // Equal counts as enough, so a balance of 5 against an amount of 5 returns true.
        if (money >= amount) {
            return true;
        } else {
            return false;
        }
    }

    public void registerTransaction(String from, String to, double amount) {
        //File location
        File transactionsFile = new File("plugins//" + Main.getInstance().getDescription().getName() + "//transactions.yml");
        // The config is reloaded on every call, so the log is always read fresh from disk before a
        // new line is appended.
        FileConfiguration config = YamlConfiguration.loadConfiguration(transactionsFile);

        //Loading the transaction list
        List<String> transactions = config.getStringList("transactions");

        //Checking if file exists
        if (!transactionsFile.exists()) {
            try {
                Bukkit.getConsoleSender().sendMessage("§9Jufl§bEssentials §7§l| §cDie Datei §etransactions.yml §cwurde nicht gefunden!");
                Bukkit.getConsoleSender().sendMessage("§9Jufl§bEssentials §7§l| §aErstelle §etransactions.yml§a...");
                transactionsFile.createNewFile();
                Bukkit.getConsoleSender().sendMessage("§9Jufl§bEssentials §7§l| §etransactions.yml §awurde erfolgreich erstellt.");
            } catch (IOException e) {
            }
        }

        //Registering date
        Date d = new Date(System.currentTimeMillis());
        // 24-hour day-first pattern used for the bracketed timestamp of each entry.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

        //adding & saving to file
        try {
            // Each entry looks like "[dd.MM.yyyy HH:mm:ss] from payed to $amount" and is appended
            // after all earlier entries.
            transactions.add("[" + sdf.format(d) + "] " + from + " payed " + to + " $" + amount);
            config.set("transactions", transactions);
            // The whole list is written back each time, so the file grows by one line per call.
            config.save(transactionsFile);
        } catch (Exception ex) {
            Bukkit.getConsoleSender().sendMessage("§ccould not register transaction properly for " + from + " to " + to + " with $" + amount);
        }

    }

}
