package me.AlbeVio.chesthome.core;

import me.AlbeVio.chesthome.core.commands.AddChestHome_CMD;
import me.AlbeVio.chesthome.core.commands.ChestHome_CMD;
import me.AlbeVio.chesthome.core.commands.RemoveChestHome_CMD;

/**
 * Binds each command name to its executor.
 */
public class CommandManager {
	
	/**
	 * Starts the {@link CommandManager} by setting the Executor to every single command.
	 */
	public static void enable() {

		/*
		 * Executors for every command
		 */
		ChestHome.getPlugin().getCommand("removechesthome").setExecutor(new RemoveChestHome_CMD());
		ChestHome.getPlugin().getCommand("chesthome").setExecutor(new ChestHome_CMD());
		ChestHome.getPlugin().getCommand("addchesthome").setExecutor(new AddChestHome_CMD());
		
	}

}
