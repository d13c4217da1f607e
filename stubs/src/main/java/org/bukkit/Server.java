// Stand-in for a Minecraft 1.12 server (not the real one): Bukkit's Server, and the host that loads one plugin
// from its plugin.yml, enables it, runs console lines from standard input and disables it on "stop" or at their end.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final ClassLoader loader;
	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, World> worlds = new HashMap<>();

	public Server(File folder, ClassLoader loader, PrintStream out) {
		this.folder = folder;
		this.loader = loader;
		this.out = out;
		this.console = message -> out.println("[console] " + message);
	}

	// java -jar bukkit-stand-in.jar [plugin.jar]: without a jar, the plugin is found on the classpath
	public static void main(String[] args) throws Exception {
		ClassLoader loader = Server.class.getClassLoader();
		if (args.length > 0) {
			loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, loader);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		new Server(new File("."), loader, out).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Names are matched case-sensitively here, so steve does not find Steve, unlike Bukkit's
	 * getPlayerExact, which ignores case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public void run(BufferedReader in) throws IOException, ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), logger(description.getName()));
		plugin.onEnable();
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					execute(plugin, line.trim().split("\\s+"));
				}
			} catch (Exception e) {
				out.println("[Server] SEVERE Could not pass '" + line.trim() + "' to " + description.getName());
				e.printStackTrace(out);
			}
		}
		plugin.onDisable();
	}

	private Logger logger(String name) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return logger;
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, key -> new World(key, out));
	}

	private Location spawn(String world) {
		return new Location(world(world), 0, 64, 0);
	}

	private void execute(JavaPlugin plugin, String[] words) throws ReflectiveOperationException {
		Player player = players.get(words[0]);
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), spawn("world"), out));
		} else if (words[0].equals("tp")) {
			players.get(words[1]).teleport(spawn(words[2]));
		} else if (words[0].equals("mobs")) {
			for (Zombie mob : world(words[1]).getEntities()) {
				out.println(mob);
			}
		} else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : player;
			String label = words[1].substring(1);
			Command command = plugin.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				// The boolean returned by onCommand is dropped here. On false, Bukkit would also
				// send the command's usage text from plugin.yml when one is set, so these runs
				// print only the plugin's own messages.
				command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words[1].equals("break")) {
			pluginManager.callEvent(new BlockBreakEvent(new Block(Material.valueOf(words[2]), player.getLocation()), player));
		} else if (words[1].equals("click")) {
			click(player, Integer.parseInt(words[2]));
		} else if (words[1].equals("show")) {
			out.println(player.getName() + ": " + player.getInventory());
			out.println(player.getName() + " helmet: " + player.getEquipment().getHelmet());
			out.println(player.getName() + " open: " + player.getOpenInventory());
			out.println(player.getName() + " cursor: " + player.getItemOnCursor());
		} else {
			out.println("[Server] Unknown console line");
		}
	}

	private void click(Player player, int slot) throws ReflectiveOperationException {
		Inventory inventory = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		// A click that goes through swaps the clicked stack with the one on the cursor
		if (!event.isCancelled()) {
			ItemStack item = inventory.getItem(slot);
			inventory.setItem(slot, player.getItemOnCursor());
			player.setItemOnCursor(item);
		}
	}
}
