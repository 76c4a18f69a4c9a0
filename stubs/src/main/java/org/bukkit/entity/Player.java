// Stand-in for Bukkit's Player: a sender that has one inventory open at most.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender{

	public Inventory open;

	public Player(String name, Collection<String> permissions) {
		super(name, permissions);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		Bukkit.getServer().print(name + " opens " + inv.getTitle() + ": " + Arrays.toString(inv.items));
	}

	/**
	 * Needs an open inventory here; Bukkit's closeInventory also works with none open.
	 */
	public void closeInventory() {
		Bukkit.getServer().print(name + " closes " + open.getTitle());
		open = null;
	}

	public void performCommand(String line) {
		Bukkit.dispatchCommand(this, line);
	}
}
