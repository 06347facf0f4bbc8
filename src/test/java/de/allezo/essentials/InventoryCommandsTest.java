/*
 * Checks /invsee and /enderchest. Each opens a chosen inventory for Alice, and her clicks in
 * someone else's are cancelled unless she holds the matching edit node, while her own ender chest
 * stays editable. A click is simulated by firing an InventoryClickEvent and reading whether a
 * listener cancelled it.
 */
package de.allezo.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class InventoryCommandsTest extends ServerTest {
    StandInPlayer alice;

    @BeforeEach
    void players() {
        run("join Alice", "join Bob");
        alice = server.player("Alice");
    }

    /** A click of Alice in what she has open, as the console's click line fires it. */
    boolean clickCancelled() {
        InventoryClickEvent event = new InventoryClickEvent(alice);
        server.fire(event);
        return event.isCancelled();
    }

    @Test
    void invseeIsReadOnlyWithoutEditUntilClosed() {
        run("Alice /invsee Bob");
        assertEquals(PREFIX + "Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: §6Essentials.command.invsee", last("Alice"));
        run("perm Alice essentials.command.invsee", "Alice /invsee Bob");
        assertEquals(server.player("Bob").inventory, alice.open);
        assertTrue(clickCancelled());
        // After closing, the same click must no longer be cancelled.
        run("close Alice");
        assertFalse(clickCancelled());
        run("perm Alice essentials.command.invsee.edit", "Alice /invsee Bob");
        assertFalse(clickCancelled());
        run("Alice /invsee Carl");
        assertEquals(PREFIX + "Dieser Spieler ist Offline.", last("Alice"));
        // A line starting with / runs as the console, which must be refused.
        run("/invsee Bob");
        assertEquals(PREFIX + "Dieser Command kann nur von einem Spieler ausgeführt werden.", last("CONSOLE"));
        assertFalse(alice.received.stream().anyMatch(line -> line.startsWith("/")), "no usage line after a handled command");
    }

    @Test
    void enderchestOpensOwnAndAnothersReadOnly() {
        run("perm Alice essentials.command.enderchest", "Alice /ec");
        assertEquals(alice.enderChest, alice.open);
        // Her own ender chest needs no edit node.
        assertFalse(clickCancelled());
        run("close Alice", "Alice /ec Bob");
        assertEquals(PREFIX + "Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: §6Essentials.command.enderchest.others", last("Alice"));
        run("perm Alice essentials.command.enderchest.others", "Alice /enderchest Bob");
        assertEquals(server.player("Bob").enderChest, alice.open);
        assertTrue(clickCancelled());
        // With the edit node, Bob's ender chest becomes editable for her too.
        run("close Alice", "perm Alice essentials.command.enderchest.edit", "Alice /ec Bob");
        assertFalse(clickCancelled());
        assertFalse(alice.received.stream().anyMatch(line -> line.startsWith("/")), "no usage line after a handled command");
        run("/ec");
        assertEquals(PREFIX + "Dieser Command kann nur von einem Spieler ausgeführt werden.", last("CONSOLE"));
    }
}
