// Stand-in for koji.developerkit's GUIClickableItem.
package koji.developerkit.gui;

import java.util.*;

import koji.developerkit.utils.ItemBuilder;
import koji.developerkit.utils.xseries.XMaterial;

import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;

public abstract class GUIClickableItem {
    private static final Map<Inventory, Map<Integer, GUIClickableItem>> clickables = new HashMap<>();

    public abstract void run(InventoryClickEvent e);

    public abstract int getSlot();

    public abstract ItemStack getItem();

    public static void place(Inventory inventory, GUIClickableItem item, int slot) {
        inventory.setItem(slot, item.getItem());
        clickables.computeIfAbsent(inventory, i -> new HashMap<>()).put(slot, item);
    }

    public static GUIClickableItem getBorderItem(int slot) {
        return cantPickup(new ItemBuilder(XMaterial.BLACK_STAINED_GLASS_PANE).setName(" ").build(), slot);
    }

    public static GUIClickableItem cantPickup(ItemStack item, int slot) {
        return new GUIClickableItem() {
            @Override
            public void run(InventoryClickEvent e) {
            }

            @Override
            public int getSlot() {
                return slot;
            }

            @Override
            public ItemStack getItem() {
                return item;
            }
        };
    }

    /** Cancels a click on a slot that still shows its clickable item, and runs the item. */
    public static class ClickListener implements Listener {
        @EventHandler(priority = EventPriority.HIGH)
        public void onClick(InventoryClickEvent e) {
            GUIClickableItem item = clickables.getOrDefault(e.getClickedInventory(), Map.of()).get(e.getSlot());
            if (item != null && item.getItem().isSimilar(e.getCurrentItem())) {
                e.setCancelled(true);
                item.run(e);
            }
        }
    }
}
