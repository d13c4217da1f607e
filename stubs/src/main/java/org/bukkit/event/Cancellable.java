// Stand-in for the Bukkit 1.12 API (not the real server): an event that a listener can cancel.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancelled);
}
