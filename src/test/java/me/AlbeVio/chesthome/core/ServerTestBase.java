package me.AlbeVio.chesthome.core;

import java.io.File;
import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the plug-in in the stand-in server from an empty plugins/ChestHome folder.
 */
public abstract class ServerTestBase {

	protected static final File SETTINGS = new File("plugins/ChestHome/settings.yml");
	protected static final File CHESTHOMES = new File("plugins/ChestHome/chesthomes.yml");

	protected StandInServer server;

	@Before
	public void clearFolder() {
		File[] files = SETTINGS.getParentFile().listFiles();
		if (files != null) for (File file : files) file.delete();
	}

	@After
	public void stop() {
		if (server != null) server.disable();
	}

	/** Loads and enables a new plug-in instance, as a server start does. */
	protected void start() throws Exception {
		server = new StandInServer();
		server.enable();
	}

	/** The operator Admin types line. */
	protected void asOp(String line) {
		Player admin = server.player("Admin");
		admin.setOp(true);
		server.command(admin, line);
	}

	protected static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	protected static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	protected static YamlConfiguration chesthomes() {
		return YamlConfiguration.loadConfiguration(CHESTHOMES);
	}
}
