/* Stand-in for the Bukkit server API: registers listeners and disables plug-ins. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {

	void registerEvents(Listener listener, JavaPlugin plugin);

	void disablePlugin(JavaPlugin plugin);
}
