// Stand-in for koji.developerkit's KInventory.
package koji.developerkit.inventory;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public abstract class KInventory {
    public KInventory(String title, int size) {
    }

    public abstract Inventory getConstantInventory();

    public abstract List<Integer> getIgnoreSlots();

    public static class PlayerInstance {
        private final Inventory inventory;

        public PlayerInstance(Player player, KInventory base) {
            inventory = base.getConstantInventory();
        }

        public Inventory getInventory() {
            return inventory;
        }
    }
}
