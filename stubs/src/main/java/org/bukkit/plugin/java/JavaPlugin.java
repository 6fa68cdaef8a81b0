/* Stand-in for the Bukkit server API: the plug-in's main class, with the commands its plugin.yml declares. */
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	/** Filled by the server from plugin.yml before onEnable. */
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
