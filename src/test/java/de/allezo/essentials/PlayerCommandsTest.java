package de.allezo.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Alice", "op Alice", "join Bob");
    }

    @Test
    void gamemodeSetsOwnAndAnothersMode() {
        // 1 gives creative and 3 spectator; a target may be named in lower case.
        run("Alice /gm 1");
        assertEquals(GameMode.CREATIVE, server.player("Alice").gameMode);
        assertEquals(PREFIX + "§7Dein Spielmodus wurde auf §6Kreativ §7gesetzt.", last("Alice"));
        run("Alice /gm bob 3");
        assertEquals(GameMode.SPECTATOR, server.player("Bob").gameMode);
        assertEquals(PREFIX + "§7Dein Spielmodus wurde von §6Alice §7auf §6Zuschauer §7gesetzt.", last("Bob"));
        assertEquals(PREFIX + "§7Du hast den Spielmodus von §6Bob §7auf §6Zuschauer §7gesetzt.", last("Alice"));
    }

    @Test
    void gamemodeRefusesBadInput() {
        // 4 is outside 0-3; each argument shape has its own syntax line, and the bare command
        // lists both.
        run("Alice /gm 4");
        assertEquals(PREFIX + "Syntax: §6/gm <0-3>", last("Alice"));
        run("Alice /gm Bob 9");
        assertEquals(PREFIX + "Syntax: §6/gm <Spieler> <0-3>", last("Alice"));
        run("Alice /gm");
        assertEquals(PREFIX + "Syntax: §6/gm <0-3> | /gm <Spieler> <0-3>", last("Alice"));
        run("Alice /gm Carl 1");
        assertEquals(PREFIX + "Dieser Spieler ist Offline.", last("Alice"));
        run("Bob /gm 1");
        assertEquals(PREFIX + "Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: §6Essentials.command.gamemode", last("Bob"));
        run("/gm 1");
        assertEquals(PREFIX + "Dieser Command kann nur von einem Spieler ausgeführt werden.", last("CONSOLE"));
        // Bob starts in survival, so none of the refused lines changed his mode.
        assertEquals(GameMode.SURVIVAL, server.player("Bob").gameMode);
    }

    @Test
    void healHealsAnotherAndNeedsPermission() {
        // hurt halves health and food; Bob is healed back to 20, the second hurt drops him to 10,
        // and his refused /heal leaves 10.
        run("hurt Bob", "Alice /heal Bob");
        assertEquals(20, server.player("Bob").health);
        assertEquals(PREFIX + "§7Du wurdest von §6Alice §7geheilt.", last("Bob"));
        assertEquals(PREFIX + "§7Du hast §6Bob §7geheilt.", last("Alice"));
        run("hurt Bob", "Bob /heal");
        assertEquals(10, server.player("Bob").health);
        assertEquals(PREFIX + "Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: §6Essentials.command.heal", last("Bob"));
    }

    @Test
    void feedFillsFoodAndTakesNoArguments() {
        // An argument is refused even while Alice is hungry; only the bare /feed fills food to 20.
        run("hurt Alice", "Alice /feed x");
        assertEquals(PREFIX + "Syntax: §6/feed", last("Alice"));
        run("Alice /feed");
        assertEquals(20, server.player("Alice").food);
        assertEquals(PREFIX + "§aDein Hunger wurde gesättigt.", last("Alice"));
    }

    @Test
    void glowToggles() {
        run("Alice /glow");
        assertTrue(server.player("Alice").glowing);
        assertEquals(PREFIX + "§aDu bist nun am Leuchten!", last("Alice"));
        run("Alice /glow");
        assertFalse(server.player("Alice").glowing);
    }

    @Test
    void msgReachesBothSidesOnlyWithTextAndAnOnlineTarget() {
        // Both copies translate &a and end with a space, and Bob sees Dir in place of his name.
        run("Alice /msg bob Hallo &aDu");
        assertEquals("§9J§bE §fMSG §7§l|§7 §eDu §c-> §eBob §7: Hallo §aDu ", last("Alice"));
        assertEquals("§9J§bE §fMSG §7§l|§7 §eAlice §c-> §eDir §7: Hallo §aDu ", last("Bob"));
        run("Alice /msg Bob");
        assertEquals(PREFIX + "Syntax: §6/msg <Spieler> <Nachricht>", last("Alice"));
        run("Alice /msg Carl Hallo");
        assertEquals(PREFIX + "Dieser Spieler ist Offline.", last("Alice"));
    }

    @Test
    void broadcastReachesEveryone() {
        run("Alice /bc Hallo &aWelt");
        assertEquals(PREFIX + "Hallo §aWelt", last("Bob"));
        assertEquals(PREFIX + "Hallo §aWelt", last("CONSOLE"));
        run("Alice /broadcast");
        // This usage line has one space after the bar, so it is not built from PREFIX.
        assertEquals("§9Jufl§bEssentials §7§l|§7 Bitte verwende §6/bc <nachricht>", last("Alice"));
    }

    @Test
    void commandSpySeesOthersCommandsUntilSwitchedOff() {
        // The console fires PlayerCommandPreprocessEvent before dispatch, which is how Bob's /feed
        // reaches the spy.
        run("Alice /commandspy", "Bob /feed");
        assertEquals("§9J§bE §fCmdSpy §7§l| §7 Bob§7» /feed", last("Alice"));
        run("Alice /commandspy");
        assertEquals("§9J§bE §fCmdSpy §7§l| §7 §cDeaktiviert", last("Alice"));
        // Once spying is off, Bob's command must not reach Alice, so her last line stays the
        // deactivation notice.
        run("Bob /glow");
        assertEquals("§9J§bE §fCmdSpy §7§l| §7 §cDeaktiviert", last("Alice"));
    }
}
