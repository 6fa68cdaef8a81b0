/*
 * Permission nodes the commands pass to hasPermission, each paired with a flag that isDefaultOP
 * returns.
 */
package me.AlbeVio.chesthome.core.enums;

public enum Permissions {
	
	CHESTHOME_CMD("chesthome.chesthome", false), //$NON-NLS-1$
	CHESTHOME_OTHER_CMD("chesthome.chesthome.other", true), //$NON-NLS-1$
	CHESTHOME_GIVE("chesthome.chesthome.give", true), //$NON-NLS-1$
	CHESTHOME_REMOVE("chesthome.chesthome.remove", true); //$NON-NLS-1$
	
	private String permission;
	/**
	 * True for every node except the base chesthome.chesthome node.
	 */
	private boolean defaultOP;
	
	private Permissions(String permission, boolean defaultOP) {
		this.permission = permission;
		this.defaultOP = defaultOP;
	}
	
	public String getPermission() {
		return permission;
	}
	
	public boolean isDefaultOP() {
		return defaultOP;
	}

}
