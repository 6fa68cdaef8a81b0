package me.AlbeVio.chesthome.core;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	/**
	 * Relative paths are resolved against the server's working directory, not the plugin data
	 * folder.
	 */
	private static final File settingsConfigFile = new File("plugins/ChestHome/settings.yml");
	private static final File chesthomesConfigFile = new File("plugins/ChestHome/chesthomes.yml");
	
	private static FileConfiguration settingsConfig;
	private static FileConfiguration chesthomeConfig;
	
	/**
	 * Starts the FileManager by loading every single file and adding the default settings.
	 */
	public static void enable() {
		// loadConfiguration gives an empty configuration when the file does not exist yet.
		settingsConfig = YamlConfiguration.loadConfiguration(settingsConfigFile);
		chesthomeConfig = YamlConfiguration.loadConfiguration(chesthomesConfigFile);
		Bukkit.getLogger().info("Enabled configs!");
		
		/*
		 * Config settings for settings.yml
		 */
		settingsConfig.options().copyDefaults(true);
		// <currentPage> and <maxPage> are placeholders inside the title text.
		settingsConfig.addDefault("ChestHome.inventory.title", "&6&lChestHome &8[&a<currentPage>&7/&2<maxPage>&8]");
		// Inventory sizes must be a multiple of 9. 45 is five rows.
		settingsConfig.addDefault("ChestHome.inventory.size", 45);
		
	}
	
	/**
	 * Disables the FileManager by saving every File
	 */
	public static void disable() {
		// Nothing is written to disk between enable and this call unless one of the save methods
		// is called.
		saveAllConfigs();
		
		Bukkit.getLogger().info("Disabled configs!");
	}
	
	/**
	 * 
	 * @return current config
	 */
	public static FileConfiguration getSettingsConfig() {
		return settingsConfig;
	}
	
	/**
	 * 
	 * @return current config
	 */
	public static FileConfiguration getChesthomeConfig() {
		return chesthomeConfig;
	}
	
	/**
	 * Saves the current Chesthome configuration file from the current FileConfiguration
	 */
	public static void saveChesthomeConfig() {
		try {
			chesthomeConfig.save(chesthomesConfigFile);
		} catch (IOException e) {
			Bukkit.getLogger().warning("Chesthome config couldn't get saved!");
			e.printStackTrace();
		}
	}
	
	/**
	 * Saves the current Settings configuration file from the current FileConfiguration
	 */
	public static void saveSettingsConfig() {
		try {
			settingsConfig.save(settingsConfigFile);
		} catch (IOException e) {
			Bukkit.getLogger().warning("Settings config couldn't get saved!");
			e.printStackTrace();
		}
	}
	
	/**
	 * Saves every Configuration file from the current FileConfiguration
	 */
	public static void saveAllConfigs() {
		try {
			chesthomeConfig.save(chesthomesConfigFile);
		} catch (IOException e) {
			Bukkit.getLogger().warning("Chesthome config couldn't get saved!");
			e.printStackTrace();
		}
		try {
			settingsConfig.save(settingsConfigFile);
		} catch (IOException e) {
			Bukkit.getLogger().warning("Settings config couldn't get saved!");
			e.printStackTrace();
		}
	}

}
