// Stand-in for a Minecraft server (see README): loads the plugin and plays players and the console from lines of text.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Files land below the working directory, in plugins/NAME/. */
public class StandInServer implements Server, PluginManager {
    private record Handler(Listener listener, Method method) {
    }

    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private JavaPlugin plugin;
    public final List<String> console = new ArrayList<>();
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            console.add(message);
            System.out.println(message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };

    /** Usage: java -jar bukkit-standin.jar PLUGIN.jar, then one console line at a time on standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); ; line = in.readLine()) {
            try {
                if (!server.run(line == null ? "stop" : line)) {
                    return;
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }

    /** Reads plugin.yml, creates the main class, maps the commands and aliases, then onLoad and onEnable. */
    public void load(ClassLoader loader) throws Exception {
        Bukkit.setServer(this);
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        description.getCommands().forEach((name, properties) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            if (properties != null && properties.get("aliases") != null) {
                for (Object alias : (List<?>) properties.get("aliases")) {
                    commands.put(alias.toString(), command);
                }
            }
        });
        plugin.onLoad();
        plugin.onEnable();
    }

    /** One console line; false after stop. */
    public boolean run(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].startsWith("/")) {
            dispatch(consoleSender, line.trim().substring(1));
        } else if (w.length > 1 && w[1].startsWith("/")) {
            Player player = getPlayerExact(w[0]);
            String message = line.trim().substring(w[0].length()).trim();
            fire(new PlayerCommandPreprocessEvent(player, message));
            dispatch(player, message.substring(1));
        } else {
            StandInPlayer player = w.length > 1 ? player(w[1]) : null;
            switch (w[0]) {
                case "join" -> join(w[1]);
                case "quit" -> quit(player);
                case "op" -> player.op = true;
                case "perm" -> player.permissions.add(w[2].toLowerCase());
                case "give" -> {
                    ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1);
                    item.setDurability(w.length > 4 ? Short.parseShort(w[4]) : 0);
                    player.setItemInHand(item);
                }
                case "hurt" -> {
                    player.health /= 2;
                    player.food /= 2;
                }
                case "look" -> System.out.println(player.getName() + ": " + player.gameMode + ", health " + player.health + ", food " + player.food
                        + ", glowing " + player.glowing + ", hand " + describe(player.getItemInHand()) + ", helmet " + describe(player.inventory.getHelmet()));
                case "click" -> {
                    InventoryClickEvent event = new InventoryClickEvent(player);
                    fire(event);
                    System.out.println("click of " + player.getName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
                }
                case "close" -> player.closeInventory();
                case "stop" -> {
                    plugin.onDisable();
                    return false;
                }
                default -> System.out.println("Lines: join/quit/op/look/hurt/click/close NAME, perm NAME NODE, give NAME MATERIAL [AMOUNT] [DAMAGE], NAME /COMMAND, /COMMAND, stop");
            }
        }
        return true;
    }

    private static String describe(ItemStack item) {
        return item == null ? "none" : item.getType() + " x" + item.getAmount() + " damage " + item.getDurability() + " lore " + item.getItemMeta().getLore();
    }

    private void join(String name) {
        StandInPlayer player = players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(this, name));
        player.online = true;
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        fire(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    private void quit(StandInPlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        fire(event);
        player.online = false;
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("/" + words[0]); // as a server does when the executor returns false: the default usage line
        }
    }

    /**
     * Handlers run in registration order, matched by parameter type, with none of the event
     * priorities Bukkit orders them by.
     */
    public void fire(Event event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    /**
     * The plugin argument is ignored here, while Bukkit records which plugin owns each handler.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    public StandInPlayer player(String name) {
        return players.get(name.toLowerCase());
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(StandInPlayer::isOnline).toList();
    }

    public int broadcastMessage(String message) {
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
        consoleSender.sendMessage(message);
        return getOnlinePlayers().size();
    }

    /**
     * Only a whole name matches here, ignoring case, while Bukkit's getPlayer also accepts the
     * start of an online player's name.
     */
    public Player getPlayer(String name) {
        return getPlayerExact(name);
    }

    public Player getPlayerExact(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        return player != null && player.online ? player : null;
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return players.values().toArray(new OfflinePlayer[0]);
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * The owner is dropped here, while Bukkit keeps it as the inventory's holder.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(title, size);
    }
}
