/*
 * Stand-in for the Bukkit server: not a Minecraft server, it draws nothing. It loads the plug-in that
 * plugin.yml names, keeps the players, sends typed commands to their executors and clicks to the
 * registered @EventHandler methods, and its main runs a console on standard input.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {

	static final Logger LOGGER;
	static {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		LOGGER = Logger.getLogger("StandInServer");
	}

	static final String FORMAT = "Input: op NAME | NAME /COMMAND ARGS... | console /COMMAND ARGS... | "
			+ "NAME put SLOT MATERIAL AMOUNT | NAME click SLOT | stop";

	/** Online players by name. */
	private final Map<String, Player> players = new HashMap<String, Player>();
	/** plugin.yml's permission defaults, by node. */
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	/** The enabled plug-in, null when none is. */
	public JavaPlugin plugin;
	/** Everything the console was sent, oldest first. */
	public final List<String> consoleMessages = new ArrayList<String>();
	public final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			consoleMessages.add(message);
			System.out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "console";
		}
	};

	public StandInServer() {
		Bukkit.server = this;
	}

	/** Creates a new instance of plugin.yml's main class, gives it its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void enable() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin loaded = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) yml.get("commands")).entrySet()) {
			loaded.commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
		}
		for (Map.Entry<String, Map<String, Object>> node : ((Map<String, Map<String, Object>>) yml.get("permissions")).entrySet()) {
			permissionDefaults.put(node.getKey(), String.valueOf(node.getValue().get("default")));
		}
		plugin = loaded;
		LOGGER.info("Enabling " + yml.get("name") + " v" + yml.get("version"));
		loaded.onEnable();
	}

	public void disable() {
		if (plugin != null) disablePlugin(plugin);
	}

	@Override
	public void disablePlugin(JavaPlugin disabled) {
		if (disabled != plugin) return;
		plugin = null;
		listeners.clear();
		disabled.onDisable();
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin owner) {
		listeners.add(listener);
	}

	/** The online player of that name; joins as a new non-operator when there is none. */
	public Player player(String name) {
		Player player = players.get(name);
		if (player == null) players.put(name, player = new Player(name, permissionDefaults));
		return player;
	}

	OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : new OfflinePlayer(name);
	}

	/** sender types line, "/COMMAND ARGS...". */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().substring(1).split(" +");
		PluginCommand command = plugin == null ? null : plugin.getCommand(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** player clicks slot of the inventory it has open; true when a listener cancelled the click. */
	public boolean click(Player player, int slot) throws ReflectiveOperationException {
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		for (Listener listener : new ArrayList<Listener>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event.isCancelled();
	}

	/** Runs one console line; see FORMAT. */
	private void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" +");
		if (words.length == 2 && words[0].equals("op")) {
			player(words[1]).setOp(true);
		} else if (words.length >= 2 && words[1].startsWith("/")) {
			command(words[0].equals("console") ? console : player(words[0]), line.substring(words[0].length()));
		} else if (words.length == 5 && words[1].equals("put")) {
			player(words[0]).getOpenInventory().setItem(Integer.parseInt(words[2]),
					new ItemStack(Material.valueOf(words[3].toUpperCase()), Integer.parseInt(words[4])));
		} else if (words.length == 3 && words[1].equals("click")) {
			if (click(player(words[0]), Integer.parseInt(words[2]))) System.out.println("[" + words[0] + "] click cancelled");
		} else {
			throw new IllegalArgumentException("unknown input");
		}
	}

	/** Enables the plug-in, runs console lines from standard input until stop or its end, then disables it. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.enable();
		System.out.println(FORMAT);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) continue;
			try {
				server.run(line.trim());
			} catch (Exception e) {
				System.out.println("Cannot run \"" + line.trim() + "\": " + e + "\n" + FORMAT);
			}
		}
		server.disable();
	}
}
