// Stand-in for the Bukkit API (see README): only what JuflEssentials and the stand-in server call.
package org.bukkit.command;

public abstract class Command {
}
