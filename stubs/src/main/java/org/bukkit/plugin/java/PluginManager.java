// Stand-in for the Bukkit server API, written from BreakSpawner's calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Loads, enables and disables the plug-ins, and calls their listeners. */
public class PluginManager {

	static PluginDescriptionFile loading;
	final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<JavaPlugin, List<Listener>> listeners = new HashMap<JavaPlugin, List<Listener>>();

	public PluginManager(File folder) {
		this.folder = folder;
	}

	/** Makes the plug-in whose plugin.yml the class loader holds, and enables it. */
	public void load(ClassLoader loader) {
		JavaPlugin plugin = make(loader);
		plugins.add(plugin);
		plugin.onEnable();
	}

	private static JavaPlugin make(ClassLoader loader) {
		try {
			loading = new PluginDescriptionFile(loader.getResource("plugin.yml"));
			return (JavaPlugin) loader.loadClass(loading.getMain()).getDeclaredConstructor().newInstance();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load a plug-in", e);
		}
	}

	private void disable(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.remove(plugin);
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) disable(plugin);
		plugins.clear();
	}

	public Command getCommand(String label) {
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(label);
			if (command != null) return command;
		}
		return null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.computeIfAbsent(plugin, key -> new ArrayList<Listener>()).add(listener);
	}

	/** Calls each enabled plug-in's @EventHandler methods that take this event. */
	public void callEvent(Event event) {
		for (JavaPlugin plugin : plugins) {
			for (Listener listener : listeners.getOrDefault(plugin, Collections.<Listener>emptyList())) {
				for (Method method : listener.getClass().getMethods()) {
					// No priority order or ignoreCancelled here, and only public methods are
					// found; Bukkit sorts by priority, honours ignoreCancelled and also finds
					// non-public handlers.
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// Bukkit logs a failing handler's exception and goes on; here it
							// reaches the caller.
							throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getDescription().getName(), e.getCause());
						}
					}
				}
			}
		}
	}
}
