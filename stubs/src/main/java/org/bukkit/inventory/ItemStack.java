/* Stand-in for the Bukkit server API: a stack of items with a data value and meta, and its YAML form. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/** A copy: changes count only once set back with setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.copy();
	}

	/** The map a configuration writes for this stack. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		map.put("amount", amount);
		if (durability != 0) map.put("damage", (int) durability);
		if (meta.getDisplayName() != null) map.put("name", meta.getDisplayName());
		if (meta.getLore() != null) map.put("lore", meta.getLore());
		return map;
	}

	/** Builds a stack back from the map serialize() wrote. */
	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		Object damage = map.get("damage");
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(),
				damage == null ? 0 : ((Number) damage).shortValue());
		item.meta.setDisplayName((String) map.get("name"));
		item.meta.setLore((List<String>) map.get("lore"));
		return item;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack other = (ItemStack) o;
		return type == other.type && amount == other.amount && durability == other.durability && meta.equals(other.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}
}
