// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    private final ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public int getSize() {
        return items.length;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        // A null item throws here, where Bukkit returns false.
        return Arrays.stream(items).filter(Objects::nonNull).filter(item::isSimilar).mapToInt(ItemStack::getAmount).sum() >= amount;
    }
}
