package me.AlbeVio.chesthome.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import me.AlbeVio.chesthome.core.ChestHome;
import me.AlbeVio.chesthome.core.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * @apiNote
 * An inventory manager(saves, stores and loads inventorys)
 * 
 * @see FileManager
 * @see ChestHome
 *
 */
public class ChestHomeManager {

	public static String inventoryTitle = "";
	/**
	 * The storage slot count is read from settings when the first inventory is built. It stays 0
	 * until then, so the save loops write nothing if no inventory was ever built.
	 */
	private static int size = 0;
	
	/**
	 * Saves all open inventorys
	 * 
	 * @see ChestHome
	 */
	@SuppressWarnings("deprecation")
	public static void disable() {
		Bukkit.getLogger().info("Disabling ChestHomeManager");
		
		Bukkit.getLogger().info("Start saving inventorys...");
		// Keys have the form "<uuid>-<page>". The UUID contains hyphens itself, so only the last
		// "-" separates the page. For example, "…-426614174000-2" gives page "2".
		for (Map.Entry<String, ChestHomeInventory> entry : ChestHome.loadedInventorys.entrySet()) {
			
			String key = entry.getKey();
			ChestHomeInventory inv = entry.getValue();
			
			UUID playerUUID = UUID.fromString(key.substring(0, key.lastIndexOf("-")));
			String page = key.substring(key.lastIndexOf("-") + 1);
			
			// Only slots 9 to size + 8 hold stored items. The control row 0-8 is never saved.
			for (int i = 9; i < size + 9; i++) {
				
				// An empty slot yields null, and setting null removes that path from the config.
				FileManager.getChesthomeConfig().set("ChestHome." + playerUUID + ".home." + page + "." + i, inv.getInv().getItem(i));
				
			}
			
		}
		
		FileManager.saveChesthomeConfig();
		Bukkit.getLogger().info("Finished saving inventorys...");
	}
	
	
	/**
	 * Gets ChestHome amount(size) of a specific player
	 * 
	 * @param p (the Player)
	 * 
	 * @return amount (size of the player's ChestHomes)
	 */
	public static int getChestHomesAmount(Player p) {
		
		try {
			// getInt returns 0 when the path is missing, so a player without an entry has 0 homes.
			return FileManager.getChesthomeConfig().getInt("ChestHome." + p.getUniqueId() + ".amount");
		} catch (Exception e) {
			return 0;
		}
		
	}
	
	/**
	 * Gets ChestHome amount(size) of a specific player
	 * 
	 * @param uuid (the UUID of the Player)
	 * 
	 * @return amount (size of the player's ChestHomes)
	 */
	public static int getChestHomesAmount(UUID uuid) {
		
		try {
			return FileManager.getChesthomeConfig().getInt("ChestHome." + uuid + ".amount");
		} catch (Exception e) {
			return 0;
		}
		
	}
	
	
	/**
	 * Sets ChestHome amount(size) of a specific player
	 * 
	 * @param p (the Player)
	 * @param amount (number of new ChestHomes)
	 */
	@SuppressWarnings("deprecation")
	public static void setChestHomesAmount(Player p, int amount) {	
		
		try {
			
			FileManager.getChesthomeConfig().set("ChestHome." + p.getUniqueId() + ".amount", amount);
			FileManager.saveChesthomeConfig();			
		
			// Closes, saves and unloads every loaded page of this player. The next open then rebuilds
			// them with the new amount in the title and buttons.
			if (!ChestHome.loadedInventorys.isEmpty()) {
				
				Iterator<Map.Entry<String, ChestHomeInventory>> iter = ChestHome.loadedInventorys.entrySet().iterator();
				
				while (iter.hasNext()) {
				
					Map.Entry<String, ChestHomeInventory> entry = iter.next();
					
					String key = entry.getKey();
					ChestHomeInventory inv = entry.getValue();
					
					UUID playerUUID = UUID.fromString(key.substring(0, key.lastIndexOf("-")));
					String page = key.substring(key.lastIndexOf("-") + 1);
					
					if (!playerUUID.equals(p.getUniqueId())) continue;
					
					// A page still open would keep taking edits that are no longer tracked or saved.
					for (HumanEntity viewer : new ArrayList<HumanEntity>(inv.getInv().getViewers())) viewer.closeInventory();
					
					for (int i = 9; i < size + 9; i++) {
						
						FileManager.getChesthomeConfig().set("ChestHome." + playerUUID + ".home." + page + "." + i, inv.getInv().getItem(i));
						
					}
					// Removal goes through the iterator to avoid a ConcurrentModificationException
					// while looping over the map.
					iter.remove();
					
				}
				
				
			}
			
			
			FileManager.saveChesthomeConfig();		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	/**
	 * Sets ChestHome amount(size) of a specific player
	 * 
	 * @param uuid (the UUID of the Player)
	 * @param amount (number of new ChestHomes)
	 */
	@SuppressWarnings("deprecation")
	public static void setChestHomesAmount(UUID uuid, int amount) {
		
		try {
			
			FileManager.getChesthomeConfig().set("ChestHome." + uuid + ".amount", amount);
			FileManager.saveChesthomeConfig();			
		
			if (!ChestHome.loadedInventorys.isEmpty()) {
				
				Iterator<Map.Entry<String, ChestHomeInventory>> iter = ChestHome.loadedInventorys.entrySet().iterator();
				
				while (iter.hasNext()) {
				
					Map.Entry<String, ChestHomeInventory> entry = iter.next();
					
					String key = entry.getKey();
					ChestHomeInventory inv = entry.getValue();
					
					UUID playerUUID = UUID.fromString(key.substring(0, key.lastIndexOf("-")));
					String page = key.substring(key.lastIndexOf("-") + 1);
					
					if (!playerUUID.equals(uuid)) continue;
					
					// A page still open would keep taking edits that are no longer tracked or saved.
					for (HumanEntity viewer : new ArrayList<HumanEntity>(inv.getInv().getViewers())) viewer.closeInventory();
					
					for (int i = 9; i < size + 9; i++) {
						
						FileManager.getChesthomeConfig().set("ChestHome." + playerUUID + ".home." + page + "." + i, inv.getInv().getItem(i));
						
					}
					iter.remove();
					
				}
				
				
			}
			
			
			// Unlike the Player variant, this version swallows any exception without output.
			FileManager.saveChesthomeConfig();		
		} catch (Exception e) {
		}
	}
	
	/**
	 * Loads an ChestHome inventory
	 * 
	 * @param page (page of the inventory)
	 * @param p (inventory holder)
	 * 
	 * @see ChestHomeManager
	 * 
	 * @return Inventory - ChestHome inventory
	 */
	@SuppressWarnings("deprecation")
	public static Inventory getChestHomeInventory(short page, Player p) {
		
		// A cached page is returned as it is. Its title and buttons are not rebuilt, even if the
		// amount changed.
		if (ChestHome.loadedInventorys.containsKey(p.getUniqueId() + "-" + page)) return ChestHome.loadedInventorys.get(p.getUniqueId() + "-" + page).getInv();
		
		// <currentPage> shows page + 1, and <maxPage> shows the stored amount.
		inventoryTitle = ChatColor.translateAlternateColorCodes('&', FileManager.getSettingsConfig().getString("ChestHome.inventory.title").replace("<currentPage>", page + 1 + "").replace("<maxPage>", getChestHomesAmount(p) + ""));
		
		if (inventoryTitle.length() > 31) {
			
			Bukkit.getLogger().warning("######################################");
			Bukkit.getLogger().warning(" ");
			Bukkit.getLogger().warning("Error in ChestHome!");
			Bukkit.getLogger().warning("-> Inventory title can only be 32 characters long!");
			Bukkit.getLogger().warning(" ");
			Bukkit.getLogger().warning("Disabling Chesthome! Please fix problem in settings.yml");
			Bukkit.getLogger().warning(" ");
			Bukkit.getLogger().warning("######################################");
			
			// Disabling the plugin does not stop this method. The inventory is still created with
			// the long title.
			Bukkit.getPluginManager().disablePlugin(ChestHome.getPlugin());
			
		}
		
		// Read only once. size + 9 must be a multiple of 9 for a chest inventory. For example,
		// size 27 gives 36 slots.
		if (size == 0) size = FileManager.getSettingsConfig().getInt("ChestHome.inventory.size");
		
		Inventory inv = Bukkit.createInventory(null, size + 9, inventoryTitle);
		
		for (int i = 0; i < 9; i++) {
			
			inv.setItem(i, ChestHomeInventoryItems.space);
			
		}
		
		// The icon in slot 4 overwrites the filler. The listener relies on it to recognise the
		// inventory.
		inv.setItem(4, ChestHomeInventoryItems.getIcon(page));
		
		if (page != 0) {
			
			inv.setItem(0, ChestHomeInventoryItems.lastPage);
			
		}
		
		// The last page (index amount - 1) has no next button. With an amount of 0, page 0 is not
		// -1, so the button is shown.
		if (page != getChestHomesAmount(p) -1) {
			
			inv.setItem(8, ChestHomeInventoryItems.nextPage);
			
		}
		
		
		for (int i = 9; i < size + 9; i++) {
			
			// Only saved slots are filled. Missing paths leave the slot empty.
			if (FileManager.getChesthomeConfig().contains("ChestHome." + p.getUniqueId() + ".home." + page + "." + i)) inv.setItem(i, FileManager.getChesthomeConfig().getItemStack("ChestHome." + p.getUniqueId() + ".home." + page + "." + i));			
			
		}
		
		ChestHomeInventory cInv = new ChestHomeInventory(inventoryTitle, page, inv, p);
		// Registering the page here makes later calls reuse this object and lets disable() save
		// it.
		ChestHome.loadedInventorys.put(p.getUniqueId() + "-" + page, cInv);
		
		return inv;
		
	}
	
	/**
	 * Loads an ChestHome inventory
	 * 
	 * @param page (page of the inventory)
	 * @param uuid (uuid of inventory holder)
	 * 
	 * @see ChestHomeManager
	 * 
	 * @return Inventory - ChestHome inventory
	 */
	@SuppressWarnings("deprecation")
	public static Inventory getChestHomeInventory(short page, UUID uuid) {
		
		if (ChestHome.loadedInventorys.containsKey(uuid + "-" + page)) return ChestHome.loadedInventorys.get(uuid + "-" + page).getInv();
		
		inventoryTitle = ChatColor.translateAlternateColorCodes('&', FileManager.getSettingsConfig().getString("ChestHome.inventory.title").replace("<currentPage>", page + 1 + "").replace("<maxPage>", getChestHomesAmount(uuid) + ""));
		
		if (inventoryTitle.length() > 31) {
			
			Bukkit.getLogger().warning("######################################");
			Bukkit.getLogger().warning(" ");
			Bukkit.getLogger().warning("Error in ChestHome!");
			Bukkit.getLogger().warning("-> Inventory title can only be 32 characters long!");
			Bukkit.getLogger().warning(" ");
			Bukkit.getLogger().warning("Disabling Chesthome! Please fix problem in settings.yml");
			Bukkit.getLogger().warning(" ");
			Bukkit.getLogger().warning("######################################");
			
			Bukkit.getPluginManager().disablePlugin(ChestHome.getPlugin());
			
		}
		
		if (size == 0) size = FileManager.getSettingsConfig().getInt("ChestHome.inventory.size");
		
		Inventory inv = Bukkit.createInventory(null, size + 9, inventoryTitle);
		
		for (int i = 0; i < 9; i++) {
			
			inv.setItem(i, ChestHomeInventoryItems.space);
			
		}
		
		inv.setItem(4, ChestHomeInventoryItems.getIcon(page));
		
		if (page != 0) {
			
			inv.setItem(0, ChestHomeInventoryItems.lastPage);
			
		}
		
		if (page != getChestHomesAmount(uuid) -1) {
			
			inv.setItem(8, ChestHomeInventoryItems.nextPage);
			
		}
		
		
		for (int i = 9; i < size + 9; i++) {
			
			if (FileManager.getChesthomeConfig().contains("ChestHome." + uuid + ".home." + page + "." + i)) inv.setItem(i, FileManager.getChesthomeConfig().getItemStack("ChestHome." + uuid + ".home." + page + "." + i));			
			
		}
		
		ChestHomeInventory cInv = new ChestHomeInventory(inventoryTitle, page, inv, uuid);
		ChestHome.loadedInventorys.put(uuid + "-" + page, cInv);
		
		return inv;
		
	}
	
}
