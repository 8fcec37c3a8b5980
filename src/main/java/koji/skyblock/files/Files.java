/*
 * Reads gemstones.yml from the plug-in's data folder anew on every getGemstones call, so edits
 * show without a restart, and holds one shared string map that starts empty.
 */
package koji.skyblock.files;

import java.io.File;
import java.util.HashMap;

import koji.skyblock.Skyblock;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Files {
    private static final HashMap<String, String> cachedBundle = new HashMap<>();

    public static FileConfiguration getGemstones() {
        return YamlConfiguration.loadConfiguration(new File(Skyblock.getPlugin().getDataFolder(), "gemstones.yml"));
    }

    public static HashMap<String, String> getCachedBundle() {
        return cachedBundle;
    }
}
