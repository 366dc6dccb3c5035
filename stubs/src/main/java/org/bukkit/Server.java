// Stand-in for a Minecraft server, written from BreakSpawner's calls: it loads the plug-in jars in plugins/,
// then reads one player's actions from standard input, a line each, and prints what is sent to him and to the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.PluginManager;

public class Server {

	public final ConsoleCommandSender console;
	public final Player player;
	public final World world;
	private final PrintStream out;
	private final PluginManager pluginManager;
	/** The spot before the player, where he breaks and places blocks. */
	private final Location target = new Location(0, 64, 1);
	private final Random random = new Random();

	public Server(File folder, PrintStream out) {
		this.out = out;
		console = new ConsoleCommandSender(out);
		player = new Player("Steve", out);
		world = new World(out);
		pluginManager = new PluginManager(new File(folder, "plugins"));
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.pluginManager.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		do line = in.readLine(); while (server.act(line == null ? "stop" : line));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Returns nothing here; Bukkit's version returns a boolean, false when no command matches.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		Command command = pluginManager.getCommand(words[0]);
		if (command == null) out.println("Unknown command: " + words[0]);
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Does one of the player's actions; false once the server stops. */
	public boolean act(String line) {
		String action = line.trim();
		String[] words = action.split(" +");
		try {
			switch (words[0]) {
			case "op":
			case "deop":
				player.setOp(words[0].equals("op"));
				break;
			case "break": {
				Material type = Material.valueOf(words[1]);
				Block block = new Block(type, words.length > 2 ? EntityType.valueOf(words[2]) : EntityType.PIG, target);
				// a spawner drops 15 to 43 XP, as in the game
				BlockBreakEvent event = new BlockBreakEvent(block, player, type == Material.MOB_SPAWNER ? 15 + random.nextInt(29) : 0);
				pluginManager.callEvent(event);
				out.println(event.isCancelled() ? block + " stays" : block + " broken, " + event.getExpToDrop() + " XP dropped");
				break;
			}
			case "place": {
				int slot = Integer.parseInt(words[1]);
				ItemStack item = player.getInventory().getItem(slot);
				if (item == null) {
					out.println("Slot " + slot + " is empty");
					break;
				}
				// The item leaves the slot before the event, and cancelling is not checked; in
				// Bukkit a cancelled place keeps the item and the old block.
				player.getInventory().setItem(slot, null);
				// a placed spawner starts as PIG, as in the game
				Block block = new Block(item.getType(), EntityType.PIG, target);
				pluginManager.callEvent(new BlockPlaceEvent(block, player, item));
				out.println(block + " placed");
				break;
			}
			case "click": {
				Inventory inventory = player.getOpenInventory();
				if (inventory == null) {
					out.println("No inventory is open");
					break;
				}
				int slot = Integer.parseInt(words[1]);
				ItemStack item = inventory.getItem(slot);
				InventoryClickEvent event = new InventoryClickEvent(player, inventory, item == null ? new ItemStack(Material.AIR) : item);
				pluginManager.callEvent(event);
				// An uncancelled click moves the item straight into the player's inventory; in the
				// game a plain click puts it on the cursor.
				if (!event.isCancelled() && item != null) {
					inventory.setItem(slot, null);
					player.getInventory().addItem(item);
				}
				break;
			}
			case "inv":
				out.print(player.getInventory());
				break;
			case "stop":
				pluginManager.disablePlugins();
				return false;
			default:
				if (action.startsWith("/")) dispatchCommand(player, action.substring(1));
				else out.println("Unknown action: " + line);
			}
		} catch (RuntimeException e) {
			out.println("Error: " + e + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
		}
		return true;
	}
}
