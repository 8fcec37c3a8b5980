/*
 * Wraps an item and reads string values from its persistent data under keys namespaced by the
 * plug-in; getBoolean and getInt parse those strings, so an absent key reads as false or 0, and
 * buildFromItem turns the gemstone_slot_<i>_ keys back into a GemstoneSlot.
 */
package koji.skyblock.item;

import java.util.Arrays;
import java.util.HashMap;

import koji.skyblock.Skyblock;
import koji.skyblock.item.gemstones.Gemstone;
import koji.skyblock.item.gemstones.GemstoneSlot;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class CustomItem {
    private final ItemStack item;

    public CustomItem(ItemStack item) {
        this.item = item;
    }

    public String getString(String key) {
        // A null item acts like one with no keys at all.
        if (item == null) return null;
        return item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(Skyblock.getPlugin(), key), PersistentDataType.STRING);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public int getInt(String key) {
        String value = getString(key);
        // A value that is not a whole number throws NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public int getAmountOfGemstoneSlots() {
        return getInt("gemstone_slots");
    }

    /**
     * Example: gems "RUBY:0,0,20;JADE:5" maps RUBY to [0,0,20] and JADE to [5], and stone "RUBY:2"
     * equips parseGemstone("RUBY", 2).
     */
    public GemstoneSlot buildFromItem(int i) {
        String prefix = "gemstone_slot_" + i + "_";
        HashMap<String, int[]> gemCost = new HashMap<>();
        String gems = getString(prefix + "gems");
        if (gems != null) {
            for (String gem : gems.split(";")) {
                String[] typeAndCounts = gem.split(":");
                gemCost.put(typeAndCounts[0], Arrays.stream(typeAndCounts[1].split(",")).mapToInt(Integer::parseInt).toArray());
            }
        }
        String stone = getString(prefix + "stone");
        Gemstone equipped = stone == null ? null : Gemstone.parseGemstone(stone.split(":")[0], Integer.parseInt(stone.split(":")[1]));
        return new GemstoneSlot(getBoolean(prefix + "unlocked"), equipped,
                GemstoneSlot.getSlotTypes().get(getString(prefix + "type")), getInt(prefix + "coins"), gemCost);
    }
}
