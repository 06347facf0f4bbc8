// Stand-in for the Bukkit API (see README): only what JuflEssentials and the stand-in server call.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();

    String getName();

    boolean isOnline();
}
