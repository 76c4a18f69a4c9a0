// Stand-in for a Bukkit 1.15.2 server with Vault: enables the plug-in in plugin.yml, then runs console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.permission.Permission;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{

	//Every line printed, for tests to read.
	public final List<String> out = new ArrayList<>();
	public final Map<String, Player> players = new HashMap<>();
	public final JavaPlugin plugin;
	private final CommandSender console = new CommandSender("CONSOLE", null);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

	public Server() throws Exception {
		Bukkit.server = this;
		//Vault's part: it registers a Permission provider.
		services.put(Permission.class, new RegisteredServiceProvider<Permission>(new Permission(){}));
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
		plugin.dataFolder = new File("plugins", yml.getString("name"));
		for(String name : yml.getConfigurationSection("commands").getKeys(false)) {
			plugin.commands.put(name, new Command());
		}
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
			try {
				server.line(in.nextLine());
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	//One console line: "join NAME [PERMISSION...]", "NAME /COMMAND [ARGS...]" or "NAME click SLOT".
	public void line(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		CommandSender sender = words[0].equals("CONSOLE") ? console : players.get(words[0]);
		if(words[1].equals("click")) {
			Player player = (Player) sender;
			Inventory inv = player.open;
			InventoryClickEvent event = new InventoryClickEvent(player, inv, Integer.parseInt(words[2]));
			pluginManager.callEvent(event);
			// A click that is not cancelled takes the item out of the slot, which the tests use to
			// tell cancelled clicks apart.
			if(!event.cancelled && event.getCurrentItem() != null) {
				print(player.name + " takes " + event.getCurrentItem());
				inv.setItem(event.getRawSlot(), null);
			}
		}else{
			Bukkit.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
		}
	}

	public void print(String line) {
		System.out.println(line);
		out.add(line);
	}

	/**
	 * Only an exact name matches here, where Bukkit's getPlayer also accepts a case-insensitive
	 * prefix of an online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * The holder is ignored here, where Bukkit keeps it on the inventory.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate ServicesManager.
	 */
	public Server getServicesManager() {
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}
}
