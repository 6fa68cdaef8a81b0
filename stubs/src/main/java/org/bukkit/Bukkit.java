/* Stand-in for the Bukkit server API: the static entry point, handing on to the running StandInServer. */
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static StandInServer server;

	public static Logger getLogger() {
		return StandInServer.LOGGER;
	}

	public static PluginManager getPluginManager() {
		return server;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}
}
