/*
 * Loads chat texts from messages.yml and hands them out ready to send. loadMessages creates the
 * file if needed, registers a default for every key, copies the missing defaults into the config
 * and saves it. The getters read the shared config and substitute the %prefix%, %CmdSpyPrefix% or
 * %currency% placeholder with the matching configured text. They then turn & color codes into
 * section-sign codes. Other placeholders such as %player%, %amount% or %permission% are left in
 * the returned text for callers to replace. The getters rely on the keys that loadMessages
 * registers; until it runs, a key absent from the file has no value.
 */
package de.allezo.essentials.manager;

import de.allezo.essentials.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageManager {

    /**
     * The path is built from the plugin name, next to the other data files of the same plugin.
     */
    File file = new File("plugins//" + Main.getInstance().getDescription().getName() + "//messages.yml");
    /**
     * Loaded once at construction. loadMessages adds defaults to this same object, so the getters
     * see them without a reload.
     */
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    /**
     * Generic lookup: it only translates color codes and substitutes no placeholders.
     */
    public String getMessage(String path) {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString(path));
    }

    public String getPrefix() {
        // getMessage has already converted the & codes. For example the default
        // "&9Jufl&bEssentials &7&l|&7 " comes back as "§9Jufl§bEssentials §7§l|§7 ".
        return ChatColor.translateAlternateColorCodes('&', getMessage("Prefixes.Main"));
    }

    public String getMsgPrefix() {
        return ChatColor.translateAlternateColorCodes('&', getMessage("Prefixes.Msg"));
    }

    public String getCmdSpyPrefix() {
        return ChatColor.translateAlternateColorCodes('&', getMessage("Prefixes.CmdSpy"));
    }

    public String getNoPermissionMessage() {
        // %prefix% is swapped for the converted main prefix before the whole text is translated.
        // %permission% stays in the text for the caller to fill in.
        return ChatColor.translateAlternateColorCodes('&', getMessage("Message.Nopermission").replace("%prefix%", this.getPrefix()));
    }

    public String getOfflineMessage() {
        return ChatColor.translateAlternateColorCodes('&', getMessage("Message.Offline").replace("%prefix%", this.getPrefix()));
    }

    public String getNullMessage() {
        return ChatColor.translateAlternateColorCodes('&', getMessage("Message.Null").replace("%prefix%", this.getPrefix()));
    }

    public String getNoConsoleMessage() {
        return ChatColor.translateAlternateColorCodes('&', getMessage("Message.Console").replace("%prefix%", this.getPrefix()));
    }

    public String getSyntax() {
        // %cmdSyntax% is left in the result for the caller to fill in.
        return ChatColor.translateAlternateColorCodes('&', getMessage("Message.Syntax").replace("%prefix%", this.getPrefix()));
    }

    // JoinMessages
    public String JoinMessage() {
        // Reads cfg directly instead of going through getMessage; the outer translation still
        // converts all codes. %player% stays for the caller.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinLeftMessage.User.Join").replace("%prefix%", this.getPrefix()));
    }

    public String LeftMessage() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinLeftMessage.User.Left").replace("%prefix%", this.getPrefix()));
    }

    public String JoinMessageTeam() {
        // Team variants use their own keys but share the main prefix with the user variants.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinLeftMessage.Team.Join").replace("%prefix%", this.getPrefix()));
    }

    public String LeftMessageTeam() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinLeftMessage.Team.Left").replace("%prefix%", this.getPrefix()));
    }

    //CommandSpy
    public String getCommandSpy() {
        // Command-spy texts use the CmdSpy prefix instead of the main one. %cmdspy% is left for
        // the caller.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.CommandSpy.Msg").replace("%CmdSpyPrefix%", this.getCmdSpyPrefix()));
    }

    public String getCommandSpyOn() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.CommandSpy.Aktiviert").replace("%CmdSpyPrefix%", this.getCmdSpyPrefix()));
    }

    public String getCommandSpyOff() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.CommandSpy.Deaktiviert").replace("%CmdSpyPrefix%", this.getCmdSpyPrefix()));
    }

    //Gamemode
    public String getGamemodePlayerSet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Gamemode.Player.set").replace("%prefix%", this.getPrefix()));
    }

    public String getGamemodeTargetSet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Gamemode.Target.set").replace("%prefix%", this.getPrefix()));
    }

    public String getGamemodeTargetGet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Gamemode.Target.get").replace("%prefix%", this.getPrefix()));
    }

    //Feed
    public String getFeed() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Feed.Msg").replace("%prefix%", this.getPrefix()));
    }

    //Economy
    public String getEconomyCurrency() {
        // The currency text is only color-translated, with no prefix, because it is itself
        // inserted into other messages.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Economy.currency"));
    }

    public String getEconomyAdd() {
        // The two substitutions are chained. With the default currency "$", "%prefix% &7Du hast
        // &6%player% %amount% %currency% &7hinzugefügt." gets the prefix and "$" filled in, while
        // %player% and %amount% remain.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Economy.add").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    public String getEconomySet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Economy.set").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    public String getEconomyTake() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Economy.take").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    //Heal
    public String getHealPlayerSet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Heal.Player.set").replace("%prefix%", this.getPrefix()));
    }

    public String getHealTargetSet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Heal.Target.set").replace("%prefix%", this.getPrefix()));
    }

    public String getHealTargetGet() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Heal.Target.get").replace("%prefix%", this.getPrefix()));
    }

    //Money
    public String getMoneyPlayer() {
        // %moneyPlayer% is left for the caller, to be replaced by the balance.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Money.Player").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    public String getMoneyTarget() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Money.Target").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    //Pay
    public String getMinAmount() {
        // Only the text lives here. The number in the default message is part of the wording, not
        // a value this class checks.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Pay.MinAmount").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    public String getPaySend() {
        // Send and Recieve share the same placeholders. %moneyPlayer% carries the transferred
        // amount and %player% the other party.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Pay.Send").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    public String getPayRecieve() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Pay.Recieve").replace("%prefix%", this.getPrefix()).replace("%currency%", this.getEconomyCurrency()));
    }

    public String getNoMoney() {
        // This message has no %currency% substitution; only the prefix is filled in.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Pay.NoMoney").replace("%prefix%", this.getPrefix()));
    }

    //Glow
    public String getGlowOn() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Glow.On").replace("%prefix%", this.getPrefix()));
    }

    public String getGlowOff() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Glow.Off").replace("%prefix%", this.getPrefix()));
    }

    //Repair
    public String getRepairSucess() {
        // The key spelling "Sucess" must match the default registered in loadMessages, or the
        // lookup finds no value.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Repair.Sucess").replace("%prefix%", this.getPrefix()));
    }

    public String getRepairError() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Repair.Error").replace("%prefix%", this.getPrefix()));
    }

    //Hat
    public String getHatSucess() {
        // %item% is left for the caller to fill in with the item's name.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Hat.Sucess").replace("%prefix%", this.getPrefix()));
    }

    public String getHatError() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Hat.Error").replace("%prefix%", this.getPrefix()));
    }

    //SignDelete
    public String getSignDel() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Sign.Delete").replace("%prefix%", this.getPrefix()));
    }

    //Signing
    public String getSignNotSigned() {
        // All signing texts live under Commands.Sign, next to the Delete text read by getSignDel.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Sign.NotSigned").replace("%prefix%", this.getPrefix()));
    }

    public String getSignSigned() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Sign.Signed").replace("%prefix%", this.getPrefix()));
    }

    public String getSignOneItem() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Sign.OneItem").replace("%prefix%", this.getPrefix()));
    }

    public String getSignNoItem() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Sign.NoItem").replace("%prefix%", this.getPrefix()));
    }

    public String getSignAlreadySigned() {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Sign.AlreadySigned").replace("%prefix%", this.getPrefix()));
    }

    //Trash
    public String getTrashOpen() {
        // Prefix-only substitution, like most of the command texts.
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("Commands.Trash.Open").replace("%prefix%", this.getPrefix()));
    }


    /**
     * Creates messages.yml if missing, writes a header listing the placeholders, registers the
     * default for every key and saves. The header takes the first listed author from the plugin
     * description.
     */
    public void loadMessages() {

        //Checking if the messages.yml file exists or not. If not yet, creating the file
        if (!file.exists()) {
            try {
                Bukkit.getConsoleSender().sendMessage("§9Jufl§bEssentials §7§l| §cDie Datei §emessages.yml §cwurde nicht gefunden!");
                Bukkit.getConsoleSender().sendMessage("§9Jufl§bEssentials §7§l| §aErstelle §emessages.yml§a...");
                // Creates an empty file only; its contents are written by the save at the end of
                // this method.
                file.createNewFile();
                Bukkit.getConsoleSender().sendMessage("§9Jufl§bEssentials §7§l| §emessages.yml §awurde erfolgreich erstellt.");
            } catch (IOException e) {
            }
        }

        // Setting up the Header Text
        cfg.options().header("Messages for JuflEssentials version " + Main.getInstance().getDescription().getVersion() + " by " + Main.getInstance().getDescription().getAuthors().get(0) + "\n"
                + "Placeholders: " + "\n%player% - Spielername " + "\n%prefix% - Main Prefix " + "\n%CmdSpyPrefix% - CommandSpy Prefix" +
                "\n%cmdspy% - CommandSpy Message " + "\n%cmdSyntax% - Syntax des Commands " +
                "\n%gamemode% - Spielmodus " + "\n%permission% - Permission Node " + "\n%currency% - Währung " +
                "\n%amount% - Betrag " + "\n%moneyPlayer% - Geld von einem Spieler" +
                "\n%item% - Item ");

        /*
         Adding default prefixes
         */

        // Adding default main
        cfg.addDefault("Prefixes.Main", "&9Jufl&bEssentials &7&l|&7 ");

        //Adding default msg prefix
        cfg.addDefault("Prefixes.Msg", "&9J&bE &fMSG &7&l|&7 ");

        //Adding default command spy
        cfg.addDefault("Prefixes.CmdSpy", "&9J&bE &fCmdSpy &7&l| &7");

        //Adding default messages
        cfg.addDefault("Message.Nopermission", "%prefix% Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: &6%permission%");
        // addDefault only registers a fallback: a value already present in the file keeps
        // priority. For example, a custom Message.Offline text is kept.
        cfg.addDefault("Message.Offline", "%prefix% Dieser Spieler ist Offline.");
        cfg.addDefault("Message.Null", "%prefix% Dieser Spieler war noch nie auf dem Server.");
        cfg.addDefault("Message.Console", "%prefix% Dieser Command kann nur von einem Spieler ausgeführt werden.");
        // Its %cmdSyntax% matches the placeholder the getSyntax caller is expected to fill.
        cfg.addDefault("Message.Syntax", "%prefix% Syntax: &6%cmdSyntax%");

        // Adding join and left messages
        cfg.addDefault("JoinLeftMessage.User.Join", "%prefix% &a+ &7%player%");
        // The join and leave defaults differ only by the sign and its color, green + or red -.
        cfg.addDefault("JoinLeftMessage.User.Left", "%prefix% &c- &7%player%");
        cfg.addDefault("JoinLeftMessage.Team.Join", "%prefix% &a+ &7[&6Team&7]&7 %player%");
        cfg.addDefault("JoinLeftMessage.Team.Left", "%prefix% &c- &7[&6Team&7]&7 %player%");

        //CommandSpy
        cfg.addDefault("Commands.CommandSpy.Msg", "%CmdSpyPrefix% %cmdspy%");
        // These use %CmdSpyPrefix%, spelled exactly as the getCommandSpy getters replace it. A
        // different case would leave it unreplaced.
        cfg.addDefault("Commands.CommandSpy.Aktiviert", "%CmdSpyPrefix% &aAktiviert");
        cfg.addDefault("Commands.CommandSpy.Deaktiviert", "%CmdSpyPrefix% &cDeaktiviert");

        //Gamemode
        cfg.addDefault("Commands.Gamemode.Player.set", "%prefix% &7Dein Spielmodus wurde auf &6%gamemode% &7gesetzt.");
        // Target.set is phrased for the player who changed the mode and Target.get for the player
        // whose mode was changed.
        cfg.addDefault("Commands.Gamemode.Target.set", "%prefix% &7Du hast den Spielmodus von &6%player% &7auf &6%gamemode% &7gesetzt.");
        cfg.addDefault("Commands.Gamemode.Target.get", "%prefix% &7Dein Spielmodus wurde von &6%player% &7auf &6%gamemode% &7gesetzt.");

        //Feed
        cfg.addDefault("Commands.Feed.Msg", "%prefix% &aDein Hunger wurde gesättigt.");

        //Economy
        cfg.addDefault("Commands.Economy.currency", "$");
        // The currency default above is inserted wherever %currency% appears in these texts.
        cfg.addDefault("Commands.Economy.add", "%prefix% &7Du hast &6%player% %amount% %currency% &7hinzugefügt.");
        cfg.addDefault("Commands.Economy.set", "%prefix% &7Du hast den Kontostand von &6%player% &7auf &6%amount% %currency% &7gesetzt.");
        cfg.addDefault("Commands.Economy.take", "%prefix% &7Du hast &6%player% %amount% %currency% &7entfernt.");

        //Heal
        cfg.addDefault("Commands.Heal.Player.set", "%prefix% Du wurdest geheilt.");
        cfg.addDefault("Commands.Heal.Target.set", "%prefix% &7Du hast &6%player% &7geheilt.");
        cfg.addDefault("Commands.Heal.Target.get", "%prefix% &7Du wurdest von &6%player% &7geheilt.");

        //Money
        cfg.addDefault("Commands.Money.Player", "%prefix% &7Du hast &6%moneyPlayer% %currency%&7.");
        // Target differs from Player by naming the other player through %player%.
        cfg.addDefault("Commands.Money.Target", "%prefix% &7Der Spieler &6%player% &7hat &6%moneyPlayer% %currency%&7.");

        //Pay
        cfg.addDefault("Commands.Pay.MinAmount", "%prefix% &7Du musst mindestens &e1%currency% &7als Betrag eingeben.");
        // %moneyPlayer% directly precedes %currency% with no space, so with the default the amount
        // reads like "5$".
        cfg.addDefault("Commands.Pay.Send", "%prefix% &7Du hast &6%moneyPlayer%%currency% &7an &6%player% &7gesendet.");
        cfg.addDefault("Commands.Pay.Recieve", "%prefix% &7Du hast &6%moneyPlayer%%currency% &7von &6%player% &7erhalten.");
        cfg.addDefault("Commands.Pay.NoMoney", "%prefix% &7Du hast nicht genug Money...");

        //Glow
        cfg.addDefault("Commands.Glow.On", "%prefix% &aDu bist nun am Leuchten!");
        // On and Off are separate keys, so each state can be worded independently.
        cfg.addDefault("Commands.Glow.Off", "%prefix% &cDu bist nun nicht mehr am Leuchten");

        //Repair
        cfg.addDefault("Commands.Repair.Sucess", "%prefix% Dein Item wurde erfolgreich repariert!");
        cfg.addDefault("Commands.Repair.Error", "%prefix% Dieses Item kann nicht repariert werden.");

        //Hat
        cfg.addDefault("Commands.Hat.Sucess", "%prefix% Du trägst nun &6%item% &7auf deinem Kopf!");
        // The Error text is about the held stack, while Sucess reports the worn %item%.
        cfg.addDefault("Commands.Hat.Error", "%prefix% In deiner Hand darf nur ein einzelnes Item sein!");

        //Sign
        cfg.addDefault("Commands.Sign.Delete", "%prefix% Du hast erfolgreich die Signatur entfernt.");
        cfg.addDefault("Commands.Sign.NotSigned", "%prefix% Das Item wurde noch nicht signiert.");
        cfg.addDefault("Commands.Sign.Signed", "%prefix% Item erfolgreich signiert.");
        cfg.addDefault("Commands.Sign.OneItem", "%prefix% Du darfst nur ein Item gleichzeitig signieren..");
        cfg.addDefault("Commands.Sign.NoItem", "%prefix% Du musst ein Item in der Hand halten.");
        // AlreadySigned is one of five Sign texts, each a separate key under Commands.Sign.
        cfg.addDefault("Commands.Sign.AlreadySigned", "%prefix% Das Item wurde breits signiert.");

        //Trash
        cfg.addDefault("Commands.Trash.Open", "%prefix% Hier kannst du deinen Müll entsorgen.");

        //Saving changes
        cfg.options().copyDefaults(true);
        // With copyDefaults on, saving writes every default whose key is missing from the file,
        // along with the header, and leaves existing values as they are.
        try {
            cfg.save(file);
        } catch (IOException e) {
            // A failed save is only printed. The defaults still stay in memory, so the getters
            // keep working for this session.
            e.printStackTrace();
        }

    }

}
