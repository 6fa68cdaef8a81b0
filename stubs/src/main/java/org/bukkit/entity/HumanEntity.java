/* Stand-in for the Bukkit server API: who clicks in an inventory. */
package org.bukkit.entity;

public interface HumanEntity {

	void closeInventory();
}
