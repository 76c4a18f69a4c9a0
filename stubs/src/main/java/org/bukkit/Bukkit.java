// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit{

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static void dispatchCommand(CommandSender sender, String line) {
		server.print(sender.name + " issued server command: /" + line);
		String[] words = line.split(" ");
		// Unlike a real server, only the plug-in's own commands resolve here.
		Command cmd = server.plugin.getCommand(words[0]);
		if(cmd == null) {
			sender.sendMessage("Unknown command.");
		}else{
			cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void broadcastMessage(String message) {
		for(Player player : server.players.values()) {
			player.sendMessage(message);
		}
		server.getConsoleSender().sendMessage(message);
	}
}
