// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> values;

	public PluginDescriptionFile(URL pluginYml) throws IOException {
		try (InputStream in = pluginYml.openStream()) {
			values = new Yaml().load(in);
		}
	}

	public String getName() {
		// A missing key reads as the text null; Bukkit rejects a plugin.yml without name, main or
		// version.
		return String.valueOf(values.get("name"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return (List<String>) values.get("authors");
	}

	@SuppressWarnings("unchecked")
	List<Command> makeCommands() {
		List<Command> commands = new ArrayList<Command>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) values.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.add(new Command(command.getKey(), (List<String>) command.getValue().getOrDefault("aliases", Collections.emptyList())));
		}
		return commands;
	}
}
