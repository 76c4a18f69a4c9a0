/*
 * Reloads the plugin's config on command for senders holding the configured permission, and
 * otherwise sends the denied message; the permission node and both messages come from the config.
 */
package me.nordabex.rankgui_1_15_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RankReload implements CommandExecutor{
	
	private RankGUI plugin;

	public RankReload(RankGUI pl) {
		this.plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		if(!sender.hasPermission(plugin.getConfig().getString("reload.permission"))) {
			String message = plugin.getConfig().getString("reload.denied-message");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			return true;
		}else{
			plugin.saveDefaultConfig();
			plugin.reloadConfig();
			// Clearing the map drops every pending target, so any menu still open closes with an
			// error on its next click.
			plugin.rankGive.clear();
			String message = plugin.getConfig().getString("reload.reload-message");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		}
		return true;
	}

}
