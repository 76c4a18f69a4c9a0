/*
 * Handles the rank command and the menu it opens. onCommand checks that the sender is a player
 * with the configured permission and that the named target is online, stores the sender-to-target
 * pair in the plugin's shared rankGive map, then builds a menu from the gui.slots config section.
 * rankGUIclick handles clicks in inventories titled gui.title, reads that pair back, runs the
 * clicked slot's commands and messages against the target, and removes the pair. The command must
 * run before a click, since the click handler depends on the stored pair.
 */
package me.nordabex.rankgui_1_15_2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RankCommand implements Listener, CommandExecutor{

	private RankGUI plugin;

	public RankCommand(RankGUI pl) {
		this.plugin = pl;
	}
	/**
	 * Every path returns true, so the server never prints the command's usage text, and each error
	 * sends its own message instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR: &7Only players can use this."));
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission(plugin.getConfig().getString("gui.permission"))) {
			String message = plugin.getConfig().getString("messages.no-permission");
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			return true;
		}
		if(args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR: &7Command not valid. Try"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/rank (player)"));
			return true;
		}
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if(target == null) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR: &7This player is currently offline."));
			return true;
		}
		// Stored before the menu opens so the click handler can look up whom this player is
		// ranking; running the command again replaces the earlier target.
		plugin.rankGive.put(player, target);
		rankGUI(player);
		return true;
	}
	
	public void rankGUI(Player player) {
		int size = plugin.getConfig().getInt("gui.size");
		String title = plugin.getConfig().getString("gui.title");
		// Bukkit only creates the inventory when the configured size is a multiple of 9.
		Inventory inv = Bukkit.getServer().createInventory(null, size, ChatColor.translateAlternateColorCodes('&', title));
		
		// Items fill slots 0, 1, 2 and so on in config key order, not by key name; the click
		// handler looks config up by raw slot number, so keys only line up with their items when
		// they are written as 0, 1, 2 in that order.
		int slot = 0;
		for(String items : plugin.getConfig().getConfigurationSection("gui.slots").getKeys(false)) {
			String displayname = plugin.getConfig().getString("gui.slots." + items + ".displayname");
			// Material.valueOf throws on a name that is not an exact enum constant, which stops
			// the menu from being built.
			Material itemMaterial = Material.valueOf(plugin.getConfig().getString("gui.slots." + items + ".material"));
			int itemAmount = plugin.getConfig().getInt("gui.slots." + items + ".amount");
			List<String> itemLore = plugin.getConfig().getStringList("gui.slots." + items + ".lore");
			List<String> itemLoreColored = new ArrayList<>();
			for(String lore : itemLore) {
				itemLoreColored.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			ItemStack item = new ItemStack(itemMaterial, itemAmount);
			ItemMeta itemMeta = item.getItemMeta();
			itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayname));
			itemMeta.setLore(itemLoreColored);
			item.setItemMeta(itemMeta);
			inv.setItem(slot, item);
			slot++;
		}
		player.openInventory(inv);
	}
	
	@EventHandler
	public void rankGUIclick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		int slot = event.getRawSlot();
		
		// Menus are recognised only by the colored title, so any other inventory with the same
		// title is handled here too.
		if(!event.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("gui.title")))) {
			return;
		}
		Player target = plugin.rankGive.get(player);
		if(target == null) {
			event.setCancelled(true);
			player.closeInventory();
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR: &7The player that you were trying to assign a rank to has went offline. To prevent any errors, the rank GUI has been closed."));
			return;
		}
		// Clicks outside the configured slots, including the player's own inventory below the
		// menu, find no key here and get the permission error.
		String permission = plugin.getConfig().getString("gui.slots." + slot + ".permission-requirement");
		if(permission == null || !player.hasPermission(permission)) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR: &7You do not have permission to use this!"));
			event.setCancelled(true);
			return;
		}
		
		// Cancelling stops the item from being taken out of the menu.
		event.setCancelled(true);
		if(item == null || !item.hasItemMeta()) {
			return;
		}else{
			List<String> commandList = plugin.getConfig().getStringList("gui.slots." + slot + ".commands");
			List<String> messageList = plugin.getConfig().getStringList("gui.slots." + slot + ".messages");
			// A line runs only if it starts with one of the three prefixes, and other lines are
			// ignored. For example, console:give %player% diamond 1 with target Steve makes the
			// console run give Steve diamond 1.
			for(String commands : commandList) {
				if(commands.startsWith("console:")) {
					commands = commands.replaceFirst("console:", "");
					commands = commands.replaceAll("%player%", target.getName());
					Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), commands);
				}
				if(commands.startsWith("player:")) {
					commands = commands.replaceFirst("player:", "");
					commands = commands.replaceAll("%player%",target.getName());
					player.performCommand(commands);
				}	
				if(commands.startsWith("broadcast:")) {
					commands = commands.replaceFirst("broadcast:", "");
					commands = commands.replaceAll("%player%", target.getName());
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', commands));
				}
			}
			for(String messages : messageList) {
				if(messages.startsWith("executor:")) {
					messages = messages.replaceFirst("executor:", "");
					messages = messages.replaceAll("%receiver%", target.getName());
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages));
				}
				if(messages.startsWith("receiver:")) {
					messages = messages.replaceFirst("receiver:", "");
					messages = messages.replaceAll("%executor%", player.getName());
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', messages));
				}
			}
			if(plugin.getConfig().getBoolean("gui.slots." + slot + ".close-after-completion")) {
				player.closeInventory();
			}
			// Removing the pair means a second click in the same open menu finds no target and
			// closes it.
			plugin.rankGive.remove(player);
		}
		
	}

}
