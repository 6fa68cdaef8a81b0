/*
 * Handles /addchesthome <user> <amount> for players with the give permission. It resolves the
 * target by name and parses the amount as a short. It then adds that amount to the count
 * ChestHomeManager keeps for the target's UUID and confirms with the amount text as typed. Player
 * paths reply and return true. Non-player senders fall through to false, which makes Bukkit print
 * the command's usage.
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

public class AddChestHome_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("addchesthome")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (!p.hasPermission(Permissions.CHESTHOME_GIVE.getPermission())) {
					Messages.sendNoPermission(p);
					return true;
				}
				if (args.length != 2) {
					p.sendMessage(Messages.USAGE_ADDCHESTHOME.getMessage());
					return true;
				}
				OfflinePlayer toAdd;
				try {
					toAdd = Bukkit.getOfflinePlayer(args[0]);
				} catch (Exception e) {
					p.sendMessage(Messages.PLAYER_NOT_FOUND.getMessage());
					return true;
				}
				if (toAdd != null) {
					try {
						// Zero and negative amounts get the usage reply. Non-numbers and values
						// outside -32768..32767 throw NumberFormatException, which the catch below
						// handles.
						if (Short.parseShort(args[1]) > 0) {
							// The sum is narrowed back to short, so owning 32000 and adding 1000
							// gives 33000, which is stored as -32536.
							short newAmount = (short) (ChestHomeManager.getChestHomesAmount(toAdd.getUniqueId())
									+ Short.parseShort(args[1]));
							ChestHomeManager.setChestHomesAmount(toAdd.getUniqueId(), newAmount);
							p.sendMessage(
									Messages.ADDED_CHESTHOME.getMessage().replace("%PLAYER%", toAdd.getName()).replace(
											"%AMOUNT%", args[1]));
							return true;
						} else {
							p.sendMessage(Messages.USAGE_ADDCHESTHOME.getMessage());
							return true;
						}
					} catch (Exception e) {
						p.sendMessage(Messages.USAGE_ADDCHESTHOME.getMessage());
						return true;
					}
				}
			}
		}
		return false;
	}
}
