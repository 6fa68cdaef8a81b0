/*
 * Writes settings.yml before the plug-in starts, then checks that the configured title and size
 * shape the opened page and that a title over the limit disables the plug-in.
 */
package me.AlbeVio.chesthome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

/**
 * settings.yml written before start. Both tests use the same size: it is read once per JVM.
 */
public class SettingsTest extends ServerTestBase {

	private void writeSettings(String title) throws IOException {
		// The folder may not exist yet, since clearFolder only deletes the files in it.
		SETTINGS.getParentFile().mkdirs();
		Files.write(SETTINGS.toPath(), ("ChestHome:\n  inventory:\n    title: '" + title + "'\n    size: 18\n").getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void settingsChangeTitleAndSize() throws Exception {
		writeSettings("&2Home <currentPage> of <maxPage>");
		start();
		asOp("/addchesthome Hal 2");
		Player hal = server.player("Hal");
		server.command(hal, "/chesthome");
		assertEquals("§2Home 1 of 2", hal.getOpenInventory().getTitle());
		// 18 storage slots plus the 9-slot control row give 27.
		assertEquals(27, hal.getOpenInventory().getSize());
	}

	@Test
	public void titleTooLongDisablesPlugin() throws Exception {
		writeSettings("&6&lThe ChestHome with many pages <currentPage>");
		start();
		final List<String> warnings = new ArrayList<String>();
		// The handler is added to the static logger after start, so it sees the warnings logged
		// from here on, such as those from the /chesthome below.
		Bukkit.getLogger().addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				warnings.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		asOp("/addchesthome Ivy 1");
		server.command(server.player("Ivy"), "/chesthome");
		assertTrue(warnings.contains("-> Inventory title can only be 32 characters long!"));
		// The plug-in disabled itself, and disablePlugin clears the server's plugin field.
		assertNull(server.plugin);
	}
}
