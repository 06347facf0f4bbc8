/*
 * Checks the economy commands through console lines. /eco changes a player's balance and tells
 * both sides, /pay moves money and appends to transactions.yml, and /money shows a balance that is
 * still found after a restart. Balances are read back from economy.yml through ServerTest.balance,
 * not from messages.
 */
package de.allezo.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EconomyTest extends ServerTest {

    @BeforeEach
    void players() {
        // Alice is made an operator for /eco; Bob gets only the pay and money nodes, so his /money
        // Alice below is refused.
        run("join Alice", "op Alice", "join Bob", "perm Bob essentials.command.pay", "perm Bob essentials.command.money");
    }

    @Test
    void ecoGivesTakesAndSetsWithItsOwnMessages() {
        run("Alice /eco Bob give 50");
        assertEquals(PREFIX + "§7Du hast §6Bob 50.0 $ §7hinzugefügt.", last("Alice"));
        // Bob's notices have one space after the bar where PREFIX has two, so they are written out
        // in full.
        assertEquals("§9Jufl§bEssentials §7§l|§7 §a+50.0$", last("Bob"));
        run("Alice /eco Bob take 20");
        assertEquals(PREFIX + "§7Du hast §6Bob 20.0 $ §7entfernt.", last("Alice"));
        assertEquals("§9Jufl§bEssentials §7§l|§7 §c-20.0$", last("Bob"));
        // 50 given minus 20 taken leaves 30.
        assertEquals(30, balance("Bob"));
        run("Alice /eco Bob set 7");
        assertEquals(PREFIX + "§7Du hast den Kontostand von §6Bob §7auf §67.0 $ §7gesetzt.", last("Alice"));
        assertEquals(7, balance("Bob"));
    }

    @Test
    void ecoRefusesBadInput() {
        // A non-numeric amount, an unknown action and a missing amount all get the same syntax
        // line.
        for (String line : new String[] {"Alice /eco Bob give viel", "Alice /eco Bob reset 5", "Alice /eco Bob give"}) {
            run(line);
            assertEquals(PREFIX + "Syntax: §6/eco <Spieler> <give/take/set/reset> <Betrag>", last("Alice"));
        }
        run("Alice /eco Carl give 5");
        assertEquals(PREFIX + "Dieser Spieler ist Offline.", last("Alice"));
        // Bob starts at 0, so this shows that no refused line changed his balance.
        assertEquals(0, balance("Bob"));
    }

    @Test
    void payMovesMoneyAndRecordsIt() throws Exception {
        run("Alice /eco Bob set 100", "Bob /pay Alice 40");
        assertEquals(PREFIX + "§7Du hast §640$ §7an §6Alice §7gesendet.", last("Bob"));
        assertEquals(PREFIX + "§7Du hast §640$ §7von §6Bob §7erhalten.", last("Alice"));
        assertEquals(60, balance("Bob"));
        assertEquals(40, balance("Alice"));
        // Only the part from the closing bracket on is matched; the text before it is not
        // asserted.
        assertTrue(Files.readString(Path.of("plugins/JuflEssentials/transactions.yml")).contains("] Bob payed Alice $40.0"));
    }

    @Test
    void payRefusesSmallAmountsAndMissingMoney() {
        // 0.5 is below the minimum of 1, and 11 is more than Bob's 10, so neither moves money.
        run("Alice /eco Bob set 10", "Bob /pay Alice 0.5");
        assertEquals(PREFIX + "§7Du musst mindestens §e1$ §7als Betrag eingeben.", last("Bob"));
        run("Bob /pay Alice 11");
        assertEquals(PREFIX + "§7Du hast nicht genug Money...", last("Bob"));
        assertEquals(10, balance("Bob"));
    }

    @Test
    void moneyShowsBalancesThatSurviveARestart() throws Exception {
        run("Alice /eco Bob set 12", "Bob /money");
        assertEquals(PREFIX + "§7Du hast §612.0 $§7.", last("Bob"));
        run("Bob /money Alice");
        assertEquals(PREFIX + "Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: §6Essentials.command.money.others", last("Bob"));
        run("stop");
        restart();
        // The restarted server knows no players, so Bob must join once; Alice then asks for him in
        // lower case while he is offline.
        run("join Bob", "quit Bob", "join Alice", "op Alice", "Alice /money bob");
        assertEquals(PREFIX + "§7Der Spieler §6Bob §7hat §612.0 $§7.", last("Alice"));
        run("Alice /money Carl");
        assertEquals(PREFIX + "Dieser Spieler war noch nie auf dem Server.", last("Alice"));
    }
}
