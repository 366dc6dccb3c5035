// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.command;

import java.util.List;

public class Command {

	private final String name;
	private final List<String> aliases;
	private CommandExecutor executor;

	public Command(String name, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean isCalled(String label) {
		return name.equalsIgnoreCase(label) || aliases.contains(label.toLowerCase());
	}

	public void execute(CommandSender sender, String label, String[] args) {
		// Drops onCommand's result; Bukkit sends any usage text on false.
		executor.onCommand(sender, this, label, args);
	}
}
