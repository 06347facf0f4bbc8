// Stand-in for the Bukkit API (see README): only what JuflEssentials and the stand-in server call.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_HELMET
}
