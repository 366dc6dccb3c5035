// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's config.yml: its options() are the configuration itself. */
public class FileConfiguration {

	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private String header;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	/** The plug-in ships no config.yml, so there are no defaults to copy. */
	public void copyDefaults(boolean copy) {
	}

	public boolean contains(String key) {
		// Keys are matched whole here; Bukkit reads a dot as a path into nested sections.
		return values.containsKey(key);
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Only one header line gets "# " here; Bukkit prefixes every line.
		String text = (header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(values);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
