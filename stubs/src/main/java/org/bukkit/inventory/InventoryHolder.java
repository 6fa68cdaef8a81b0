/* Stand-in for the Bukkit server API: the owner of an inventory (the plug-in passes none). */
package org.bukkit.inventory;

public interface InventoryHolder {
}
