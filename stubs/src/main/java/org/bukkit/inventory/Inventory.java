// Stand-in for Bukkit's Inventory, which also serves as its view: a title and its slots.
package org.bukkit.inventory;

public class Inventory{

	private final String title;
	public final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
