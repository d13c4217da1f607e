// Stand-in for the Bukkit 1.12 API (not the real server): a command that plugin.yml declares (Bukkit's PluginCommand folded in).
package org.bukkit.command;

public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
