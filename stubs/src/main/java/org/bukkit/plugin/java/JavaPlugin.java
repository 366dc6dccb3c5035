// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/** Made by PluginManager, which hands on the description before the plug-in's own fields are set. */
public abstract class JavaPlugin {

	private final PluginDescriptionFile description = PluginManager.loading;
	private final File dataFolder = new File(Bukkit.getServer().getPluginManager().folder, description.getName());
	private final List<Command> commands = description.makeCommands();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public Command getCommand(String name) {
		for (Command command : commands) {
			if (command.isCalled(name)) return command;
		}
		return null;
	}
}
