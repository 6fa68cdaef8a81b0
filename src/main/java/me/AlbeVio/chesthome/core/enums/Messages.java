/*
 * Fixed chat texts for the plugin's replies, each built at class load as ChestHome.PREFIX plus a
 * §-coded body, and tagged with a language code. Callers fetch a text with getMessage and fill the
 * %PLAYER% and %AMOUNT% placeholders by plain string replacement.
 */
package me.AlbeVio.chesthome.core.enums;

import me.AlbeVio.chesthome.core.ChestHome;

import org.bukkit.entity.Player;

public enum Messages {

	NO_CHESTHOMES_OWNED(ChestHome.PREFIX + "§cYou don't own a chesthome!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	NOT_ENOUGH_CHESTHOMES_OWNED(ChestHome.PREFIX + "§cYou don't own enough chesthomes!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	NO_PERMISSION(ChestHome.PREFIX + "§cYou don't have the permission to execute this command!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	USAGE_ADDCHESTHOME(ChestHome.PREFIX + "§cUse /addchesthome <user> <amount>",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	USAGE_REMOVECHESTHOME(ChestHome.PREFIX + "§cUse /removechesthome <user> <amount>",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	NO_MORE_HOMES(ChestHome.PREFIX + "§cNo more homes to remove!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	PLAYER_NOT_FOUND(ChestHome.PREFIX + "§cCan't find this player!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	OPEND_OTHER_INV(ChestHome.PREFIX + "§7You opend the chesthome of §6%PLAYER%§7!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	ADDED_CHESTHOME(ChestHome.PREFIX + "§7You added %AMOUNT% chesthomes to §6%PLAYER%§7's account!",
			"en"), //$NON-NLS-1$ //$NON-NLS-2$
	REMOVED_CHESTHOME(ChestHome.PREFIX + "§7You removed %AMOUNT% chesthomes from §6%PLAYER%§7's account!",
			"en"); //$NON-NLS-1$ //$NON-NLS-2$

	private String message;
	/**
	 * Every constant here is tagged "en". The code is stored and returned, but nothing in this
	 * enum picks a text by it.
	 */
	private String languageCode;

	private Messages(String message, String languageCode) {
		this.message = message;
		this.languageCode = languageCode;
	}

	public String getMessage() {
		return message;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * Shortcut for sending NO_PERMISSION, the reply the chesthome command also gives for a page
	 * number outside the owned range.
	 */
	public static void sendNoPermission(Player p) {
		p.sendMessage(NO_PERMISSION.getMessage());
	}

}
