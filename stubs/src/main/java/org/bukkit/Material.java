/* Stand-in for the Bukkit server API: the item types the plug-in uses, and a few plain items to store. */
package org.bukkit;

public enum Material {
	CHEST, STAINED_GLASS_PANE, DIAMOND, DIRT, STONE
}
