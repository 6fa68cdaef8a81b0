/* Stand-in for the Bukkit server API: a titled row of item slots. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public class Inventory {

	private final ItemStack[] items;
	private final String title;
	private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	/** Who has this inventory open: the list itself, as players add and remove themselves. */
	public List<HumanEntity> getViewers() {
		return viewers;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** True when a slot holds a stack equal to item, amount included. */
	public boolean contains(ItemStack item) {
		for (ItemStack stack : items) {
			if (item.equals(stack)) return true;
		}
		return false;
	}
}
