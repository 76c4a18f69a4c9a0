// Stand-in for Bukkit's ChatColor: colour codes only.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor{
	;
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
