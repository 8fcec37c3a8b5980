// Stand-in for Bukkit's InventoryInteractEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public abstract class InventoryInteractEvent extends Event {
    private final InventoryView view;
    private boolean cancelled;

    protected InventoryInteractEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This is only a flag here, where Bukkit maps it to a DENY or ALLOW result.
     */
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
