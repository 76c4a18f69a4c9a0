// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent{

	private final Player who;
	private final Inventory view;
	private final int slot;
	public boolean cancelled;

	public InventoryClickEvent(Player who, Inventory view, int slot) {
		this.who = who;
		this.view = view;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getView() {
		return view;
	}

	public int getRawSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return view.items[slot];
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
