// Stand-in for the Bukkit 1.12 API (not the real server): hands each event to the @EventHandler methods that take it,
// in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Entry<Method, Listener>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(method, listener));
			}
		}
	}

	/**
	 * Ignores priority; a handler's exception propagates, where Bukkit logs it.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Entry<Method, Listener> handler : handlers) {
			boolean skip = handler.getKey().getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable
					&& ((Cancellable) event).isCancelled();
			if (handler.getKey().getParameterTypes()[0].isInstance(event) && !skip) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
