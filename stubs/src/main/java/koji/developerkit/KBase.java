// Stand-in for koji.developerkit's KBase.
package koji.developerkit;

import java.util.*;
import java.util.stream.Collectors;

import koji.developerkit.gui.GUIClickableItem;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;

public class KBase {
    public static String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static String capitalize(String s) {
        return WordUtils.capitalize(s);
    }

    public static <T> List<T> arrayList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static List<String> getKeys(FileConfiguration config, String path, boolean deep) {
        // Bukkit's getConfigurationSection returns a ConfigurationSection, not a FileConfiguration
        // as here.
        FileConfiguration section = config.getConfigurationSection(path.substring(0, path.length() - 1));
        return section == null ? new ArrayList<>() : section.getKeys(deep).stream().map(key -> path + key).collect(Collectors.toList());
    }

    public static void set(Inventory inventory, GUIClickableItem item) {
        GUIClickableItem.place(inventory, item, item.getSlot());
    }

    public static void fill(Inventory inventory, GUIClickableItem item) {
        for (int i = 0; i < inventory.getSize(); i++) {
            GUIClickableItem.place(inventory, item, i);
        }
    }

    /** Amount slots in the centre's row, spread evenly around it, the centre left out when amount is even. */
    public static Integer[] getCenteredSlots(int amount, int centre) {
        Integer[] slots = new Integer[amount];
        for (int i = 0; i < amount; i++) {
            int offset = i - amount / 2;
            slots[i] = centre + offset + (amount % 2 == 0 && offset >= 0 ? 1 : 0);
        }
        return slots;
    }
}
