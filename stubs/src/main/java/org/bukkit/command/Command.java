// Stand-in for a Bukkit plug-in command: holds its executor.
package org.bukkit.command;

public class Command{

	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
