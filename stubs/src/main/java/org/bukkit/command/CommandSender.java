// Stand-in for Bukkit's CommandSender: a name, its permissions (null for all) and printed messages.
package org.bukkit.command;

import java.util.Collection;

import org.bukkit.Bukkit;

public class CommandSender{

	public final String name;
	private final Collection<String> permissions;

	public CommandSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}
}
