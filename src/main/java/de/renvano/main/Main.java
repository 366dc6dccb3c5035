/*
 * Bukkit plugin entry point that prepares its config, hands itself to the breakspawner command
 * executor and the block listener, and prints console banners on enable and disable. The listener
 * and command receive this instance, which exposes the public language, pr prefix and activated
 * fields. onEnable must run loadConfig first so the defaults exist before the "Sprache" key is
 * checked.
 */
package de.renvano.main;

import de.renvano.commands.COMMAND_breakspawner;
import de.renvano.listener.BlockListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * These initialisers read the config when the object is constructed, before onEnable runs.
	 */
	public String language = getConfig().getString("Sprache");
	public String pr = "§a[BS] ";
	public boolean activated = getConfig().getBoolean("Aktiviert");

	@Override
	public void onEnable() {
		loadConfig();

		registerCommands();
		registerEvents();

		// Without a "Sprache" key, English and activated are written and saved, then copied into
		// the fields.
		if (!getConfig().contains("Sprache")) {
			getConfig().set("Sprache", "English");
			getConfig().set("Aktiviert", true);
			saveConfig();
			language = getConfig().getString("Sprache");
			activated = getConfig().getBoolean("Aktiviert");
		}
		saveConfig();
		Bukkit.getConsoleSender().sendMessage("§7**********************");
		Bukkit.getConsoleSender().sendMessage("§aBreakSpawner "
				+ "§bPluginversion §6" + this.getDescription().getVersion()
				+ " §aloaded");
		Bukkit.getConsoleSender().sendMessage("§aBreakSpawner §adeveloped by §6" + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§7**********************");
		System.out.println("Bukkit-Version: " + Bukkit.getVersion());
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§7**********************");
		Bukkit.getConsoleSender().sendMessage("§aBreakSpawner "
				+ "§bPluginversion §6" + this.getDescription().getVersion()
				+ " §4disabled");
		Bukkit.getConsoleSender().sendMessage("§aBreakSpawner §adeveloped by §6" + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§7**********************");
	}

	public void registerEvents() {
		new BlockListener(this);
	}

	public void registerCommands() {
		COMMAND_breakspawner cmd = new COMMAND_breakspawner(this);
		getCommand("breakspawner").setExecutor(cmd);
	}

	public void loadConfig() {
		getConfig().options().header("Einstellungen");
		// This copies default values into the active config, so saveConfig writes them to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
