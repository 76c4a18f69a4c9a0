package me.nordabex.rankgui_1_15_2;

import java.util.HashMap;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class RankGUI extends JavaPlugin{
	
	//Maps each player using the rank GUI to the player they are assigning a rank to.
	HashMap<Player, Player> rankGive = new HashMap<>();
	//Permission variable for Vault
	public static Permission perms = null;
	
	public void onEnable() {
		//Copies default values and writes config.yml if it does not exist yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		// Rereads config.yml after it may have just been written, so the values in memory match
		// the file.
		reloadConfig();
		//Run various methods, for registering and more.
		registerCommands();
		registerListeners();
		setupPermissions();
	}
	
	public void registerCommands() {
		//This method is used to register commands.
		getCommand("rank").setExecutor(new RankCommand(this));
		getCommand("rankguireload").setExecutor(new RankReload(this));
	}
	
	public void registerListeners() {
		//This method is used to register various events in the classes of this plugin.
		PluginManager manager = Bukkit.getServer().getPluginManager();
		// This listener is a different RankCommand instance from the /rank executor. Both reach
		// the same session map through the plugin.
		manager.registerEvents(new RankCommand(this), this);
	}
	
	private boolean setupPermissions() {
	    RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
	    perms = rsp.getProvider();
	    return perms != null;
	}
	
	public static Permission getPermissions() {
	    return perms;
	}
	

}
