/* Stand-in for the Bukkit server API: an online player. What it is sent and the inventories it opens are printed as the console shows them. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends OfflinePlayer implements HumanEntity, CommandSender {

	/** Everything this player was sent, oldest first. */
	public final List<String> messages = new ArrayList<String>();
	/** plugin.yml's permission defaults, by node: true, false, op or not op. */
	private final Map<String, String> permissionDefaults;
	private boolean op;
	private Inventory openInventory;

	public Player(String name, Map<String, String> permissionDefaults) {
		super(name);
		this.permissionDefaults = permissionDefaults;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** A node that plugin.yml does not declare counts as op. */
	public boolean hasPermission(String permission) {
		String allowed = permissionDefaults.getOrDefault(permission, "op");
		return allowed.equals("true") || allowed.equals(op ? "op" : "not op");
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + getName() + "] " + message);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		inventory.getViewers().add(this);
		System.out.println("[" + getName() + "] opens \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item == null) continue;
			String name = item.getItemMeta().getDisplayName();
			System.out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
					+ (name == null ? "" : " \"" + name + "\""));
		}
	}

	public void closeInventory() {
		if (openInventory == null) return;
		openInventory.getViewers().remove(this);
		openInventory = null;
		System.out.println("[" + getName() + "] closes");
	}
}
