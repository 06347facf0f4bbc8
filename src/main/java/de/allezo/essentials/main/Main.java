/*
 * Plugin entry point that wires up the command handlers and listeners, prepares the config file
 * and builds the managers they share. The constructor stores the instance in a static field, and
 * handlers reach messageManager through getInstance when they run instead of holding a reference.
 * onEnable registers the listeners, then the commands, then copies the config defaults. Only after
 * that does it create the managers and load messages, so those fields are null until that point.
 */
package de.allezo.essentials.main;

import de.allezo.essentials.commands.Broadcast;
import de.allezo.essentials.commands.CommandSpy;
import de.allezo.essentials.commands.Economy;
import de.allezo.essentials.commands.Enderchest;
import de.allezo.essentials.commands.Feed;
import de.allezo.essentials.commands.Gamemode;
import de.allezo.essentials.commands.Glow;
import de.allezo.essentials.commands.Hat;
import de.allezo.essentials.commands.Heal;
import de.allezo.essentials.commands.Invsee;
import de.allezo.essentials.commands.Money;
import de.allezo.essentials.commands.Msg;
import de.allezo.essentials.commands.Pay;
import de.allezo.essentials.commands.Repair;
import de.allezo.essentials.commands.Sign;
import de.allezo.essentials.commands.Trash;
import de.allezo.essentials.listener.CommandSpyListener;
import de.allezo.essentials.listener.InventoryClickListener;
import de.allezo.essentials.listener.JoinLeftListener;
import de.allezo.essentials.manager.EconomyManager;
import de.allezo.essentials.manager.MessageManager;
import de.allezo.essentials.manager.SignManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    // Instance
    public static Main instance;
    /**
     * Assigning in the constructor makes getInstance return this plugin before onLoad and onEnable
     * run.
     */
    public Main() {
        instance = this;
    }

    // Managers
    public EconomyManager economyManager;
    /**
     * Shared message source that the commands and listeners read through getInstance; it stays
     * null until onEnable creates it.
     */
    public MessageManager messageManager;
    public SignManager signManager;


    @Override
    public void onLoad() {
        Bukkit.getConsoleSender().sendMessage("§e----------[§9Jufl§bEssentials§6]----------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§b» §6Das Plugin wird geladen");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§e----------[§9Jufl§bEssentials§6]----------");
    }

    @Override
    public void onEnable() {
        this.loadListeners();
        this.loadCommands();
        this.loadConfig();

        // Manager registrieren
        economyManager = new EconomyManager();
        messageManager = new MessageManager();

        // loadMessages runs once here, after loadConfig has written the config file.
        messageManager.loadMessages();

        Bukkit.getConsoleSender().sendMessage("§e----------[§9Jufl§bEssentials§6]----------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§b» §aDas Plugin wurde Aktiviert");
        Bukkit.getConsoleSender().sendMessage("");
        // Reads the first listed author, so the plugin description must name at least one or
        // get(0) throws.
        Bukkit.getConsoleSender().sendMessage("§b» §eAutor: §6" + this.getDescription().getAuthors().get(0));
        Bukkit.getConsoleSender().sendMessage("§b» §eVersion: §6" + this.getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§e----------[§9Jufl§bEssentials§6]----------");
        super.onEnable();
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§e----------[§9Jufl§bEssentials§6]----------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§b» §cDas Plugin wurde Deaktiviert");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§e----------[§9Jufl§bEssentials§6]----------");
    }

    /*
    Befehle registrieren
     */
    public void loadCommands() {
        // getCommand returns null for a name not declared in the plugin description, so each name
        // here must be declared there.
        this.getCommand("gm").setExecutor(new Gamemode());
        this.getCommand("heal").setExecutor(new Heal());
        this.getCommand("feed").setExecutor(new Feed());
        this.getCommand("eco").setExecutor(new Economy());
        this.getCommand("pay").setExecutor(new Pay());
        this.getCommand("money").setExecutor(new Money());
        this.getCommand("broadcast").setExecutor(new Broadcast());
        this.getCommand("invsee").setExecutor(new Invsee());
        this.getCommand("commandspy").setExecutor(new CommandSpy());
        this.getCommand("glow").setExecutor(new Glow());
        this.getCommand("msg").setExecutor(new Msg());
        this.getCommand("repair").setExecutor(new Repair());
        this.getCommand("hat").setExecutor(new Hat());
        this.getCommand("enderchest").setExecutor(new Enderchest());
        this.getCommand("sign").setExecutor(new Sign());
        this.getCommand("trash").setExecutor(new Trash());
    }

    /**
     * Registers one instance of each listener with this plugin as its owner.
     */
    public void loadListeners() {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new JoinLeftListener(), this);
        pm.registerEvents(new CommandSpyListener(), this);
        pm.registerEvents(new InventoryClickListener(), this);
    }

    /**
     * Returns the instance set in the constructor; it is null only before the plugin object
     * exists.
     */
    public static Main getInstance() {
        return instance;
    }

    public void loadConfig() {
        // copyDefaults(true) merges the defaults bundled in the plugin's config.yml into the
        // loaded config, and saveConfig writes the result to the data folder, creating the file on
        // first start.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
}
