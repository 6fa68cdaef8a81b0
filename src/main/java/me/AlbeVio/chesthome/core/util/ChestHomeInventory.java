package me.AlbeVio.chesthome.core.util;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * @apiNote
 * Gives you easy access to all the important informations of a single ChestHome Inventory
 *
 */
public class ChestHomeInventory {

	private String invName;
	/**
	 * The page is a 0-based index. The icon and the title show page + 1.
	 */
	private short page;
	private Inventory inv;
	private Player holder;
	private UUID uuid;
	
	/**
	 * Creates new ChestHomeInventory
	 * 
	 * @param invName (Custom Name of inventory)
	 * @param page (Current Chest Home page of player) 
	 * @param inv (The correct inventory object)
	 * @param holder (The holder of the inventory)
	 */
	public ChestHomeInventory(String invName, short page, Inventory inv, Player holder) {
		
		this.inv = inv;
		this.invName = invName;
		this.page = page;
		this.holder = holder;
		// Needs a non-null holder, because the uuid is taken from it.
		this.uuid = this.holder.getUniqueId();
		
	}
	
		
	/**
	 * Creates new ChestHomeInventory with uuid beeing set manual
	 * 
	 * @param invName (Custom Name of inventory)
	 * @param page (Current Chest Home page of player) 
	 * @param inv (The correct inventory object)
	 * @param uuid (The uuid of the player which holds the inventory)
	 */
	public ChestHomeInventory(String invName, short page, Inventory inv, UUID uuid) {
		
		this.inv = inv;
		this.invName = invName;
		this.page = page;
		// This constructor never sets holder, so getHolder returns null for inventories built from
		// a UUID.
		this.uuid = uuid;
		
	}
	
	
	/**
	 * Get methods
	 */
	
	/**
	 * Gets the current inventory object
	 * 
	 * @return inv (correct inventory object)
	 */
	public Inventory getInv() {
		return inv;
	}
	
	
	/**
	 * Get the current inventory Name
	 * 
	 * @return invName (correct inventory Name)
	 */
	public String getInvName() {
		return invName;
	}

	
	/**
	 * Gets the current page
	 * 
	 * @return page (current page)
	 */
	public int getPage() {
		// Widens the stored short to int. The value is still the 0-based index.
		return page;
	}
	
	
	/**
	 * Get the current holder of the inventory
	 * 
	 * @return holder (current holder of inventory)
	 */
	public Player getHolder() {
		// Null when the object was built with the UUID constructor.
		return holder;
	}
	
	
	/**
	 * Get the uuid of the holder
	 * 
	 * @return uuid (uuid of the holder)
	 */
	public UUID getUuid() {
		return uuid;
	}
	
}
