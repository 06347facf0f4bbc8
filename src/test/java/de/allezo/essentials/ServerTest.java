/*
 * Base for the plugin tests. Before each test it deletes the plugins folder and loads the plugin
 * into a new StandInServer. Helpers run console lines, return the last message someone received
 * and read a balance from economy.yml.
 */
package de.allezo.essentials;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/** Starts the plugin in the stand-in server, as its console does, in a fresh plugins/ folder below target/server. */
abstract class ServerTest {
    static final String PREFIX = "§9Jufl§bEssentials §7§l|§7  ";
    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                // Reverse order deletes children before their folder, since File.delete fails on a
                // folder that is not empty.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        restart();
    }

    /**
     * Each call makes a new server and reloads the plugin, so players must join again while files
     * under plugins stay.
     */
    void restart() throws Exception {
        server = new StandInServer();
        server.load(getClass().getClassLoader());
    }

    void run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
    }

    String last(String name) {
        List<String> received = name.equals("CONSOLE") ? server.console : server.player(name).received;
        return received.get(received.size() - 1);
    }

    double balance(String name) {
        return YamlConfiguration.loadConfiguration(new File("plugins/JuflEssentials/economy.yml"))
                .getDouble("Player." + server.player(name).getUniqueId() + ".money");
    }
}
