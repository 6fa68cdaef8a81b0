/* Stand-in for the Bukkit server API: a titled row of item slots. */
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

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
