// Stand-in for the Bukkit 1.12 API (not the real server): only what ItemI calls.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLACK('0'), BLUE('9'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
