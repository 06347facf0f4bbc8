/*
 * Checks start-up and the join and quit lines. Enabling prints author and version and writes
 * config.yml plus a messages.yml with a header and 45 messages, and an edited message is used
 * after a restart.
 */
package de.allezo.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class PluginTest extends ServerTest {

    /**
     * Counts leaf values by recursing into nested maps, so {a: 1, b: {c: 2, d: 3}} gives 3.
     */
    static int leaves(Map<?, ?> section) {
        return section.values().stream().mapToInt(value -> value instanceof Map ? leaves((Map<?, ?>) value) : 1).sum();
    }

    @Test
    void enablesWritesEveryMessageAndUsesAnEditedOneAfterRestart() throws Exception {
        assertTrue(server.console.contains("§b» §eAutor: §6allezo"));
        assertTrue(server.console.contains("§b» §eVersion: §61.0"));
        assertTrue(Files.exists(Path.of("plugins/JuflEssentials/config.yml")));
        Path file = Path.of("plugins/JuflEssentials/messages.yml");
        String messages = Files.readString(file);
        assertTrue(messages.startsWith("# Messages for JuflEssentials version 1.0 by allezo\n# Placeholders: "));
        assertEquals(45, leaves(new Yaml().load(messages)));

        Files.writeString(file, messages.replace("Dein Hunger wurde gesättigt.", "Satt!"));
        run("stop");
        restart();
        run("join Alice", "op Alice", "Alice /feed");
        assertEquals(PREFIX + "§aSatt!", last("Alice"));
    }

    @Test
    void joinAndLeaveMessagesReplaceTheServersOwn() {
        run("join Alice", "join Bob");
        assertEquals(PREFIX + "§a+ §7Bob", last("Alice"));
        run("quit Bob");
        assertEquals(PREFIX + "§c- §7Bob", last("Alice"));
        // The team nodes for join and leave each add the Team tag to their own line.
        run("perm Bob essentials.join.team", "perm Bob essentials.left.team", "join Bob");
        assertEquals(PREFIX + "§a+ §7[§6Team§7]§7 Bob", last("Alice"));
        run("quit Bob");
        assertEquals(PREFIX + "§c- §7[§6Team§7]§7 Bob", last("Alice"));
        // The server's default texts end in "the game" and are broadcast to the console when left
        // unchanged, so their absence shows the plugin replaced them.
        assertFalse(server.console.stream().anyMatch(line -> line.contains("the game")));
    }
}
