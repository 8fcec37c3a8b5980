// Stand-in for Bukkit's InventoryDragEvent.
package org.bukkit.event.inventory;

import java.util.*;

import org.bukkit.inventory.*;

public class InventoryDragEvent extends InventoryInteractEvent {
    private final Map<Integer, ItemStack> newItems;

    public InventoryDragEvent(InventoryView view, Map<Integer, ItemStack> newItems) {
        super(view);
        this.newItems = newItems;
    }

    public Map<Integer, ItemStack> getNewItems() {
        // This returns the given map as is, where Bukkit wraps it as unmodifiable.
        return newItems;
    }

    public Set<Integer> getRawSlots() {
        return newItems.keySet();
    }
}
