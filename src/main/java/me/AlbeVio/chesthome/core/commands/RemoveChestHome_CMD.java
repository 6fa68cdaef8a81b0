/*
 * Handles /removechesthome <user> <amount> for players with the remove permission, in the same
 * steps as /addchesthome. It resolves the target by name, parses a positive short amount,
 * subtracts it from the count ChestHomeManager keeps for the target's UUID, and reports the
 * result. Player paths reply and return true. Non-player senders fall through to false, which
 * makes Bukkit print the usage.
 */
package me.AlbeVio.chesthome.core.commands;

import me.AlbeVio.chesthome.core.enums.Messages;
import me.AlbeVio.chesthome.core.enums.Permissions;
import me.AlbeVio.chesthome.core.util.ChestHomeManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveChestHome_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("removechesthome")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (!p.hasPermission(Permissions.CHESTHOME_REMOVE.getPermission())) {
					Messages.sendNoPermission(p);
					return true;
				}
				if (args.length != 2) {
					p.sendMessage(Messages.USAGE_REMOVECHESTHOME.getMessage());
					return true;
				}
				OfflinePlayer toRemove;
				try {
					toRemove = Bukkit.getOfflinePlayer(args[0]);
				} catch (Exception e) {
					p.sendMessage(Messages.PLAYER_NOT_FOUND.getMessage());
					return true;
				}
				if (toRemove != null) {
					try {
						if (Short.parseShort(args[1]) > 0) {
							short newAmount = (short) (ChestHomeManager.getChestHomesAmount(toRemove.getUniqueId())
									- Short.parseShort(args[1]));

							// A removal that would go below zero changes nothing. Owning 2,
							// removing 5 gives -3 and sends NO_MORE_HOMES, while removing 2 leaves
							// 0.
							if (newAmount >= 0) {

								ChestHomeManager.setChestHomesAmount(toRemove.getUniqueId(), newAmount);
								p.sendMessage(Messages.REMOVED_CHESTHOME.getMessage()
										.replace("%PLAYER%", toRemove.getName()).replace("%AMOUNT%", args[1]));
							} else {
								p.sendMessage(Messages.NO_MORE_HOMES.getMessage());
							}
							return true;
						} else {
							p.sendMessage(Messages.USAGE_REMOVECHESTHOME.getMessage());
							return true;
						}
					} catch (Exception e) {
						// Reached for a non-numeric or out-of-short-range amount, and for any
						// exception thrown while reading or writing the count.
						p.sendMessage(Messages.USAGE_REMOVECHESTHOME.getMessage());
						return true;
					}
				}
			}
		}
		return false;
	}
}
