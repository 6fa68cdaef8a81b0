package me.AlbeVio.chesthome.core;

import java.util.HashMap;

import me.AlbeVio.chesthome.core.util.ChestHomeInventory;
import me.AlbeVio.chesthome.core.util.ChestHomeInventoryItems;
import me.AlbeVio.chesthome.core.util.ChestHomeManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. The static fields are filled in onEnable and are read by the managers and
 * commands.
 */
public class ChestHome extends JavaPlugin {
	
	/**
	 * The instance of ChestHome gets saved in this value. You can get the instance by using ChestHome.getPlugin().
	 * @see ChestHome#getPlugin()
	 */
	private static ChestHome plugin;
	
	public static final String PREFIX = "§7[§6ChestHome§7] ";
	
	public static HashMap<String, ChestHomeInventory> loadedInventorys;
	
	@Override
	public void onEnable() {
		/*
		 * Setting up the plugin instance
		 */
		plugin = this;
		loadedInventorys = new HashMap<String, ChestHomeInventory>();
		
		/*
		 * Enabling stuff (Paths from top to bottom)
		 */
		FileManager.enable();
		ChestHomeInventoryItems.enable();
		CommandManager.enable();
		EventManager.enable();
		Bukkit.getLogger().info("Enabling ChestHome - by ExampleAuthor");
		
	}
	
	@Override
	public void onDisable() {
		
		/*
		 * Disabling stuff (Paths from top to bottom)
		 */
		ChestHomeManager.disable();
		FileManager.disable();
		Bukkit.getLogger().info("Disabling ChestHome - by ExampleAuthor");
		
		
	}
	
	/**
	 * Gets the current instance of ChestHome. 
	 * (Safe method instead of accessing the variable <b>plugin</b> directly)
	 * @return the current instance of ChestHome
	 */
	public static ChestHome getPlugin() {
		// Returns null before onEnable has run.
		return plugin;
	}

}
