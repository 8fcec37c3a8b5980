// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int rawSlot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
        super(view);
        this.rawSlot = rawSlot;
        this.action = action;
    }

    public Inventory getClickedInventory() {
        // A negative raw slot, as for clicks outside, gives the top inventory here, where Bukkit
        // gives null.
        return rawSlot < getInventory().getSize() ? getInventory() : getView().getBottomInventory();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return getClickedInventory() == getInventory() ? rawSlot : rawSlot - getInventory().getSize();
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }

    public InventoryAction getAction() {
        return action;
    }
}
