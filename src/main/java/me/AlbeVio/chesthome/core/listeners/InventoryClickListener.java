/*
 * Turns clicks in the top row of a ChestHome page into page navigation. A page is recognised by
 * the icon in slot 4 carrying the expected first lore line, plus a spacer pane. Header clicks are
 * cancelled, and the neighbouring page is opened through ChestHomeManager.
 */
package me.AlbeVio.chesthome.core.listeners;

import me.AlbeVio.chesthome.core.util.ChestHomeInventoryItems;
import me.AlbeVio.chesthome.core.util.ChestHomeManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * @apiNote
 * Handels all inventory clicks that happens within the ChestHome inventory(Cancel movement, open new gui ...)
 * 
 * @see ChestHomeManager
 *
 */
public class InventoryClickListener implements Listener{

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		
		if (e.getClickedInventory() == null) return;
		
		Inventory inv = e.getClickedInventory();
		
		if (inv.getItem(4) == null) return;
		
		if (inv.getItem(4).getItemMeta().getLore() == null) return;
		
		if (!inv.getItem(4).getItemMeta().getLore().get(0).equalsIgnoreCase(ChatColor.GRAY + "Plugin by ExampleAuthor")) return;

		if (!inv.contains(ChestHomeInventoryItems.space)) return;
		
		// Slots 9 and up are the stored contents, so item moves stay allowed there.
		if (e.getSlot() > 8) return;
		
		e.setCancelled(true);
		
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Next Page")) {
			
			p.closeInventory();
			
			// The icon name "ChestHome - 3" splits to " 3", and substring(1) drops the space to
			// give 3.
			short page = Short.valueOf(e.getInventory().getItem(4).getItemMeta().getDisplayName().split("-")[1].substring(1));
			
			// getIcon shows the page plus one, so this restores the zero-based page.
			page = (short) (page - 1);
			
			if (ChestHomeManager.getChestHomesAmount(p) >= page + 1) p.openInventory(ChestHomeManager.getChestHomeInventory((short) (page + 1), p));
			
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Previous Page")) {
		
			p.closeInventory();
			
			short page = Short.valueOf(e.getInventory().getItem(4).getItemMeta().getDisplayName().split("-")[1].substring(1));
			
			page = (short) (page - 1);
			
			// Page 0 has no previous page, so the inventory just stays closed.
			if (page == 0) return;
			
			p.openInventory(ChestHomeManager.getChestHomeInventory((short) (page - 1), p));
			
		}
		
	}

}
