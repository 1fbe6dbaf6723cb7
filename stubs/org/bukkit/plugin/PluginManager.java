/*
 * Stand-in for the host's (Bukkit's) plug-in manager: it enables and disables plug-ins and hands each event to
 * every @EventHandler method whose parameter takes it. What a plug-in throws is logged, and the rest go on.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();
	private final List<Handler> handlers = new ArrayList<>();

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	public void loadPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public List<Plugin> getPlugins() {
		return new ArrayList<>(plugins.values());
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(plugins.get(name));
	}

	public void enablePlugin(Plugin plugin) {
		if (enabled.add(plugin)) {
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
			}
		}
	}

	/** Calls onDisable, then cancels the plug-in's tasks and unregisters its listeners. */
	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
			}
			Bukkit.getScheduler().cancelTasks(plugin);
			// Services the plug-in registered stay, where Bukkit unregisters them as well.
			handlers.removeIf(h -> h.plugin == plugin);
		}
	}

	/**
	 * Registers for a plug-in that is not enabled, where Bukkit throws, and takes only public
	 * methods, where Bukkit also takes the class's declared ones.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		// Handlers run in registration order with no priorities, unlike Bukkit's prioritised
		// dispatch.
		for (Handler h : new ArrayList<>(handlers)) {
			if (h.method.getParameterTypes()[0].isInstance(event)) {
				try {
					h.method.invoke(h.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
							+ h.plugin.getName(), e instanceof InvocationTargetException ? e.getCause() : e);
				}
			}
		}
	}
}
