package me.AlbeVio.chesthome.core.util;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @apiNote
 * A dynamic ItemStack manager for inventory items
 * 
 * @see ChestHomeManager
 * @see ChestHome
 *
 */
public class ChestHomeInventoryItems {
	
	public static ItemStack nextPage;
	public static ItemStack lastPage;
	public static ItemStack space;
	
	/**
	 * Generates all needed static ItemStacks
	 * 
	 * @see ChestHome
	 */
	public static void enable() {
		
		nextPage = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
		ItemMeta vorwärtsMeta = nextPage.getItemMeta();
		// The listener matches this name with equalsIgnoreCase. Change both places together, and
		// do the same for "Previous Page".
		vorwärtsMeta.setDisplayName(ChatColor.GRAY + "Next Page");
		nextPage.setItemMeta(vorwärtsMeta);
		
		lastPage = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
		ItemMeta lastPageMeta = lastPage.getItemMeta();
		lastPageMeta.setDisplayName(ChatColor.GRAY + "Previous Page");
		lastPage.setItemMeta(lastPageMeta);
		
		// The listener uses inv.contains(space) as one of its checks for a ChestHome inventory.
		space = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
		ItemMeta spaceMeta = space.getItemMeta();
		spaceMeta.setDisplayName(" ");
		space.setItemMeta(spaceMeta);
		
		Bukkit.getLogger().info("Enabled chestHomeInventoryItems!");
		
	}

	/**
	 * Generates ChestHome Inventory-Icon
	 * 
	 * @param page (Page number of home)
	 * 
	 * @see ChestHome
	 * 
	 * @return icon (ChestHome icon)
	 */
	public static ItemStack getIcon(short page) {
		
		ItemStack icon = new ItemStack(Material.CHEST, 1);
		ItemMeta iconMeta = icon.getItemMeta();
		// The listener parses this name by splitting on "-". Adding another "-" before the number
		// breaks that parsing.
		iconMeta.setDisplayName(ChatColor.GOLD + "ChestHome - " + (page + 1));
		// This lore line is the marker the listener checks in slot 4.
		iconMeta.setLore(Arrays.asList(ChatColor.GRAY + "Plugin by ExampleAuthor"));
		icon.setItemMeta(iconMeta);
		return icon;
		
	}

}
