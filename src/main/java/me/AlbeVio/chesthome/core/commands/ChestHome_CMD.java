/*
 * Handles /chesthome, which opens the sender's own chesthome inventory on a chosen page. With a
 * non-numeric argument and the other permission, it opens page one of another player's chesthomes
 * instead. Inventories come from ChestHomeManager, addressed by a zero-based page index and a
 * player or UUID. Player paths with zero or one argument return true. More arguments, or a
 * non-player sender, fall to false, which makes Bukkit print the usage.
 */
package me.AlbeVio.chesthome.core.commands;

import me.AlbeVio.chesthome.core.enums.Messages;
import me.AlbeVio.chesthome.core.enums.Permissions;
import me.AlbeVio.chesthome.core.util.ChestHomeManager;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChestHome_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("chesthome")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;

				/*
				 * Open chesthome
				 * USAGE: /chesthome
				 */
				if (args.length == 0) {
					if (p.hasPermission(Permissions.CHESTHOME_CMD.getPermission())) {
						// With no argument, the first page (index 0) opens only when the owned
						// count is non-zero.
						if (ChestHomeManager.getChestHomesAmount(p) != 0) {
							p.openInventory(ChestHomeManager.getChestHomeInventory((short) 0, p));
							return true;
						} else {
							p.sendMessage(Messages.NO_CHESTHOMES_OWNED.getMessage());
							return true;
						}
					} else {
						Messages.sendNoPermission(p);
						return true;
					}
					/*
					 * Open chesthome
					 * USAGE: /chesthome <page>
					 */
				} else if (args.length == 1) {
					if (p.hasPermission(Permissions.CHESTHOME_CMD.getPermission())) {
						// isNumeric accepts digits only, so "-1" or "2a" go to the other-player
						// branch and are looked up as names.
						if (StringUtils.isNumeric(args[0])) {
							short page;
							try {
								page = Short.parseShort(args[0]);
							} catch (NumberFormatException e) {
								/* Beyond the short range, so beyond any owned count */
								Messages.sendNoPermission(p);
								return true;
							}
							// Pages are one-based and must lie in 1..owned count. Owning 3, "3"
							// opens index 2, while "0" or "4" get the no-permission reply.
							if (ChestHomeManager.getChestHomesAmount(p) >= page && page != 0) {
								p.openInventory(ChestHomeManager.getChestHomeInventory(
										(short) (page - 1), p));
							} else {
								Messages.sendNoPermission(p);
							}
							return true;
						} else {
							if (p.hasPermission(Permissions.CHESTHOME_OTHER_CMD.getPermission())) {
								p.sendMessage(Messages.OPEND_OTHER_INV.getMessage().replace("%PLAYER%",
										args[0]));
								// The other player's first page is opened by UUID without checking
								// their owned count, unlike the own-page paths.
								OfflinePlayer otherPlayer = Bukkit.getOfflinePlayer(args[0]);
								p.openInventory(ChestHomeManager.getChestHomeInventory((short) 0,
										otherPlayer.getUniqueId()));
								return true;
							} else {
								Messages.sendNoPermission(p);
								return true;
							}
						}
					} else {
						Messages.sendNoPermission(p);
						return true;
					}
				}
			}
		}
		return false;
	}
}
