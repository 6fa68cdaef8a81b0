package me.AlbeVio.chesthome.core;

import me.AlbeVio.chesthome.core.listeners.InventoryClickListener;

import org.bukkit.Bukkit;

/**
 * Registers the plugin's listeners with Bukkit.
 */
public class EventManager {
	
	/**
	 * Register every single event.
	 */
	public static void enable() {
		
		/*
		 * Listeners for every event
		 */
		Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), ChestHome.getPlugin());
		
	}

}
