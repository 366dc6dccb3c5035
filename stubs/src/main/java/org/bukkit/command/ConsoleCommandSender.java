// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender implements CommandSender {

	private final PrintStream out;

	public ConsoleCommandSender(PrintStream out) {
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[Console] " + message);
	}
}
