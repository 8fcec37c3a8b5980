/*
 * Builds a fixed catalogue once in the static block: eight types in five cuts each, shared, so
 * parseGemstone returns the same instance for a given type and quality. Quality indexes both the
 * cut names and the Rarity colours of display names, and getItem stores type and quality in an
 * item's persistent data as strings.
 */
package koji.skyblock.item.gemstones;

import java.util.HashMap;
import java.util.Map;

import koji.developerkit.utils.ItemBuilder;
import koji.developerkit.utils.xseries.XMaterial;
import koji.skyblock.Skyblock;
import koji.skyblock.utils.KSkyblock;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Gemstone extends KSkyblock {
    /**
     * Indexed by quality, 0 for Rough to 4 for Perfect; getDisplayName indexes Rarity the same
     * way, so both must stay five long.
     */
    private static final String[] QUALITIES = {"Rough", "Flawed", "Fine", "Flawless", "Perfect"};
    private static final HashMap<String, Gemstone[]> gemstones = new HashMap<>();

    static {
        // Each row: type, symbol, '&' colour code and the prefix naming its pane; a prefix without
        // a matching material makes valueOf throw during class initialisation.
        String[][] table = {{"RUBY", "❤", "&c", "RED"}, {"AMETHYST", "❈", "&5", "PURPLE"}, {"JADE", "☘", "&a", "LIME"},
                {"SAPPHIRE", "✎", "&b", "LIGHT_BLUE"}, {"AMBER", "⸕", "&6", "ORANGE"}, {"TOPAZ", "✧", "&e", "YELLOW"},
                {"JASPER", "❁", "&d", "MAGENTA"}, {"OPAL", "❂", "&f", "WHITE"}};
        for (String[] gem : table) {
            Gemstone[] cuts = new Gemstone[QUALITIES.length];
            for (int quality = 0; quality < cuts.length; quality++) {
                cuts[quality] = new Gemstone(gem[0], quality, gem[1], gem[2], XMaterial.valueOf(gem[3] + "_STAINED_GLASS_PANE"));
            }
            gemstones.put(gem[0], cuts);
        }
    }

    private final String type;
    private final int quality;
    private final String symbol;
    private final String color;
    private final XMaterial glassPane;

    private Gemstone(String type, int quality, String symbol, String color, XMaterial glassPane) {
        this.type = type;
        this.quality = quality;
        this.symbol = symbol;
        this.color = color;
        this.glassPane = glassPane;
    }

    public static HashMap<String, Gemstone[]> getGemstones() {
        return gemstones;
    }

    /**
     * The type is uppercased, so "ruby" works; an unknown type throws NullPointerException and a
     * quality outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public static Gemstone parseGemstone(String type, int quality) {
        return gemstones.get(type.toUpperCase())[quality];
    }

    public static Rarity[] getCutRarities() {
        return Rarity.values();
    }

    /**
     * RUBY at quality 2 gives RARE's §9 and then "❤ Fine Ruby Gemstone", as the grinder test
     * expects.
     */
    public String getDisplayName() {
        return getCutRarities()[quality].getColor() + symbol + " " + QUALITIES[quality] + " " + capitalize(type.toLowerCase()) + " Gemstone";
    }

    public ItemStack getItem() {
        ItemStack item = new ItemBuilder(XMaterial.PLAYER_HEAD).setName(getDisplayName()).build();
        ItemMeta meta = item.getItemMeta();
        // Keys use the plug-in's namespace and the string type, the form CustomItem.getString
        // reads; quality 2 is stored as "2".
        Map.of("is_gemstone", "true", "gemstone_type", type, "gemstone_quality", String.valueOf(quality)).forEach((key, value) ->
                meta.getPersistentDataContainer().set(new NamespacedKey(Skyblock.getPlugin(), key), PersistentDataType.STRING, value));
        item.setItemMeta(meta);
        return item;
    }

    public String getType() {
        return type;
    }

    public int getQuality() {
        return quality;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getColor() {
        return color;
    }

    public XMaterial getGlassPane() {
        return glassPane;
    }

    public enum Rarity {
        COMMON(ChatColor.WHITE), UNCOMMON(ChatColor.GREEN), RARE(ChatColor.BLUE), EPIC(ChatColor.DARK_PURPLE), LEGENDARY(ChatColor.GOLD);

        private final ChatColor color;

        Rarity(ChatColor color) {
            this.color = color;
        }

        public String getColor() {
            return color.toString();
        }
    }
}
