/*
 * Checks the item commands on what Alice holds. /repair clears damage, /hat moves a single held
 * item to the helmet slot, /sign adds a signature to the lore and removes it again, and /trash
 * opens an empty 27-slot inventory. Items are placed with the console give line or setItemInHand,
 * and each case checks the item and the last message.
 */
package de.allezo.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ItemCommandsTest extends ServerTest {
    StandInPlayer alice;

    @BeforeEach
    void players() {
        run("join Alice", "op Alice", "join Bob");
        alice = server.player("Alice");
    }

    @Test
    void repairMendsOnlyDamagedItems() {
        // The give line hands her one diamond sword with durability damage 50.
        run("give Alice DIAMOND_SWORD 1 50", "Alice /repair");
        assertEquals(0, alice.getItemInHand().getDurability());
        assertEquals(PREFIX + "Dein Item wurde erfolgreich repariert!", last("Alice"));
        // With damage already 0, the second repair is refused.
        run("Alice /repair");
        assertEquals(PREFIX + "Dieses Item kann nicht repariert werden.", last("Alice"));
        run("Bob /repair");
        assertEquals(PREFIX + "Dafür hast du keine Berechtigung. Dir fehlt folgende Permission: §6Essentials.command.repair", last("Bob"));
    }

    @Test
    void hatSwapsHandAndHelmetButNotAStack() {
        run("give Alice DIAMOND_HELMET", "Alice /hat");
        assertEquals(Material.DIAMOND_HELMET, alice.inventory.getHelmet().getType());
        assertEquals(Material.AIR, alice.getItemInHand().getType());
        assertEquals(PREFIX + "Du trägst nun §6DIAMOND_HELMET §7auf deinem Kopf!", last("Alice"));
        // Two stones in hand are refused, and the helmet stays as it was.
        run("give Alice STONE 2", "Alice /hat");
        assertEquals(PREFIX + "In deiner Hand darf nur ein einzelnes Item sein!", last("Alice"));
        assertEquals(Material.DIAMOND_HELMET, alice.inventory.getHelmet().getType());
    }

    @Test
    void signAddsAndRemovesTheSignatureKeepingOlderLore() {
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        var meta = sword.getItemMeta();
        meta.setLore(List.of("Alt"));
        sword.setItemMeta(meta);
        alice.setItemInHand(sword);
        // &6 becomes a colour code and the text gains a trailing space; it lands at index 1, after
        // the older lore line, with the signature at index 2.
        run("Alice /sign Mein &6Schwert");
        List<String> lore = alice.getItemInHand().getItemMeta().getLore();
        assertEquals("Mein §6Schwert ", lore.get(1));
        // The date is matched only by its shape, since it changes with the day the test runs; the
        // lore line doubles as the failure message.
        assertTrue(lore.get(2).matches("§7Signiert von §6Alice §7am §6\\d\\d\\.\\d\\d\\.\\d{4}"), lore.get(2));
        assertEquals(PREFIX + "Item erfolgreich signiert.", last("Alice"));
        run("Alice /sign x");
        assertEquals(PREFIX + "Das Item wurde breits signiert.", last("Alice"));
        run("Alice /sign del");
        // Removing the signature must leave exactly the original lore.
        assertEquals(List.of("Alt"), alice.getItemInHand().getItemMeta().getLore());
        assertEquals(PREFIX + "Du hast erfolgreich die Signatur entfernt.", last("Alice"));
        run("Alice /sign del");
        assertEquals(PREFIX + "Das Item wurde noch nicht signiert.", last("Alice"));
        run("give Alice STONE 5", "Alice /sign x");
        assertEquals(PREFIX + "Du darfst nur ein Item gleichzeitig signieren..", last("Alice"));
        alice.setItemInHand(null);
        run("Alice /sign x");
        assertEquals(PREFIX + "Du musst ein Item in der Hand halten.", last("Alice"));
        run("/sign x");
        assertEquals(PREFIX + "Dieser Command kann nur von einem Spieler ausgeführt werden.", last("CONSOLE"));
    }

    @Test
    void trashOpensAnEmptyTrashcan() {
        run("Alice /trash");
        assertEquals("§cTrashcan", alice.open.title);
        assertEquals(27, alice.open.size);
        assertEquals(PREFIX + "Hier kannst du deinen Müll entsorgen.", last("Alice"));
    }
}
