/*
 * Drives the plug-in through StandInServer the way players and the operator Admin would: typed
 * commands, inventory clicks and a restart. Each test checks the chat lines, the pages that open,
 * and what ends up in chesthomes.yml and settings.yml. Every test starts from an emptied
 * plugins/ChestHome folder, and chesthomes() rereads the file, so stored amounts are checked as
 * written to disk.
 */
package me.AlbeVio.chesthome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/**
 * The jobs of the plug-in, typed and clicked by players of the stand-in server.
 */
public class ChestHomeTest extends ServerTestBase {

	/**
	 * The colour codes are already translated, so assertions compare text exactly as players
	 * receive it.
	 */
	private static final String PREFIX = "§7[§6ChestHome§7] ";
	private static final String NO_PERMISSION = PREFIX + "§cYou don't have the permission to execute this command!";

	@Test
	public void startBindsCommandsAndStopWritesDefaults() throws Exception {
		start();
		Player bob = server.player("Bob");
		server.command(bob, "/chesthome");
		server.command(bob, "/addchesthome Bob 1");
		server.command(bob, "/removechesthome Bob 1");
		// Bob owns no homes, so even opening fails, and as a non-operator he is refused both add
		// and remove.
		assertEquals(PREFIX + "§cYou don't own a chesthome!", bob.messages.get(0));
		assertEquals(NO_PERMISSION, bob.messages.get(1));
		assertEquals(NO_PERMISSION, bob.messages.get(2));
		server.disable();
		YamlConfiguration settings = YamlConfiguration.loadConfiguration(SETTINGS);
		assertEquals("&6&lChestHome &8[&a<currentPage>&7/&2<maxPage>&8]", settings.getString("ChestHome.inventory.title"));
		assertEquals(45, settings.getInt("ChestHome.inventory.size"));
		assertTrue(CHESTHOMES.isFile());
	}

	@Test
	public void chesthomeOpensFirstPage() throws Exception {
		start();
		asOp("/addchesthome Alice 2");
		Player alice = server.player("Alice");
		server.command(alice, "/chesthome");
		Inventory page = alice.getOpenInventory();
		// Placeholders are filled for page 1 of 2 after colour translation, so &2<maxPage> becomes
		// §22: the colour code followed by the digit.
		assertEquals("§6§lChestHome §8[§a1§7/§22§8]", page.getTitle());
		// The configured size of 45 plus a 9-slot control row gives 54, with slots 0 to 8 for
		// controls and storage from slot 9.
		assertEquals(54, page.getSize());
		// Page 1 has no previous button, so slot 0 holds a pane with data value 8.
		assertEquals("STAINED_GLASS_PANE:8", page.getItem(0).getType() + ":" + page.getItem(0).getDurability());
		assertEquals("§6ChestHome - 1", name(page.getItem(4)));
		assertEquals("§7Next Page", name(page.getItem(8)));
		assertNull(page.getItem(9));
	}

	@Test
	public void chesthomeOpensNumberedPage() throws Exception {
		start();
		asOp("/addchesthome Alice 2");
		Player alice = server.player("Alice");
		server.command(alice, "/chesthome 2");
		Inventory page = alice.getOpenInventory();
		assertEquals("§7Previous Page", name(page.getItem(0)));
		assertEquals("§6ChestHome - 2", name(page.getItem(4)));
		// On the last page, slot 8 is a filler with a blank name instead of a next button.
		assertEquals(" ", name(page.getItem(8)));
	}

	@Test
	public void chesthomeOpensOtherPlayersPage() throws Exception {
		start();
		asOp("/addchesthome Carol 3");
		asOp("/chesthome Carol");
		Player admin = server.player("Admin");
		assertEquals(PREFIX + "§7You opend the chesthome of §6Carol§7!", last(admin.messages));
		assertEquals("§6§lChestHome §8[§a1§7/§23§8]", admin.getOpenInventory().getTitle());
	}

	@Test
	public void addAndRemoveChangeStoredAmount() throws Exception {
		start();
		Player dave = server.player("Dave");
		// Amounts are kept under the player's UUID, which OfflinePlayer derives from the name.
		String amount = "ChestHome." + dave.getUniqueId() + ".amount";
		asOp("/addchesthome Dave 3");
		assertEquals(PREFIX + "§7You added 3 chesthomes to §6Dave§7's account!", last(server.player("Admin").messages));
		assertEquals(3, chesthomes().getInt(amount));
		asOp("/removechesthome Dave 2");
		assertEquals(PREFIX + "§7You removed 2 chesthomes from §6Dave§7's account!", last(server.player("Admin").messages));
		assertEquals(1, chesthomes().getInt(amount));
	}

	@Test
	public void clicksPageThroughAndLockOnlyTheTopRow() throws Exception {
		start();
		asOp("/addchesthome Alice 2");
		Player alice = server.player("Alice");
		server.command(alice, "/chesthome");
		// click returns true when a listener cancelled it; the control row is locked, and slot 8
		// turns to page 2.
		assertTrue(server.click(alice, 8));
		assertEquals("§6ChestHome - 2", name(alice.getOpenInventory().getItem(4)));
		assertFalse(server.click(alice, 9));
		assertTrue(server.click(alice, 0));
		assertEquals("§6ChestHome - 1", name(alice.getOpenInventory().getItem(4)));
		// Slot 3 is locked as well but does nothing, so page 1 stays open.
		assertTrue(server.click(alice, 3));
		assertEquals("§6ChestHome - 1", name(alice.getOpenInventory().getItem(4)));
	}

	@Test
	public void storedItemsAreSavedOnAmountChangeAndStop() throws Exception {
		start();
		asOp("/addchesthome Erin 2");
		Player erin = server.player("Erin");
		server.command(erin, "/chesthome 2");
		ItemStack diamonds = new ItemStack(Material.DIAMOND, 5);
		erin.getOpenInventory().setItem(9, diamonds);
		// Changing Erin's amount closes her open page and saves it. Page 2 is stored under index
		// 1, so slot 9 lands at home.1.9.
		asOp("/addchesthome Erin 1");
		assertNull(erin.getOpenInventory());
		assertEquals(diamonds, chesthomes().getItemStack("ChestHome." + erin.getUniqueId() + ".home.1.9"));
		server.command(erin, "/chesthome 2");
		// The added home raises the page count to 3.
		assertEquals("§6§lChestHome §8[§a2§7/§23§8]", erin.getOpenInventory().getTitle());
		erin.getOpenInventory().setItem(53, new ItemStack(Material.DIRT, 1));
		// Slot 53, the last of 54, is only saved when the plug-in is disabled; start then loads a
		// fresh instance from the file.
		server.disable();
		start();
		erin = server.player("Erin");
		server.command(erin, "/chesthome 2");
		assertEquals(diamonds, erin.getOpenInventory().getItem(9));
		assertEquals(new ItemStack(Material.DIRT, 1), erin.getOpenInventory().getItem(53));
	}

	@Test
	public void wrongPagesAndMissingPermissionAreRefused() throws Exception {
		start();
		asOp("/addchesthome Alice 2");
		Player alice = server.player("Alice");
		// Alice is not an operator, so out-of-range pages, another player's home and both admin
		// commands all get the permission message.
		for (String line : new String[] { "/chesthome 0", "/chesthome 3", "/chesthome Bob", "/addchesthome Alice 1", "/removechesthome Alice 1" }) {
			server.command(alice, line);
			assertEquals(line, NO_PERMISSION, last(alice.messages));
		}
		assertNull(alice.getOpenInventory());
		assertEquals(2, chesthomes().getInt("ChestHome." + alice.getUniqueId() + ".amount"));
	}

	@Test
	public void badArgumentsAndConsoleGetUsage() throws Exception {
		start();
		Player admin = server.player("Admin");
		for (String command : new String[] { "addchesthome", "removechesthome" }) {
			String usage = PREFIX + "§cUse /" + command + " <user> <amount>";
			// Too few arguments, a non-number and zero each get the plug-in's own usage line.
			for (String args : new String[] { " Frank", " Frank x", " Frank 0" }) {
				asOp("/" + command + args);
				assertTrue(command + args, admin.messages.contains(usage));
				admin.messages.clear();
			}
			// The console gets plugin.yml's usage with <command> replaced by the typed label,
			// which PluginCommand sends when the executor returns false.
			server.command(server.console, "/" + command + " Frank 1");
			assertEquals("/" + command + " <user> <amount>", last(server.consoleMessages));
		}
		assertEquals(0, chesthomes().getInt("ChestHome." + admin.getUniqueId() + ".amount"));
	}

	@Test
	public void removingBelowZeroIsRefused() throws Exception {
		start();
		asOp("/addchesthome Gina 1");
		asOp("/removechesthome Gina 2");
		// Removing more than is owned is refused and leaves the amount at 1.
		assertEquals(PREFIX + "§cNo more homes to remove!", last(server.player("Admin").messages));
		assertEquals(1, chesthomes().getInt("ChestHome." + server.player("Gina").getUniqueId() + ".amount"));
	}
}
