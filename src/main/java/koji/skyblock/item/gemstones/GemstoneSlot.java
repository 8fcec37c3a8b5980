/*
 * Models one gemstone slot on an item and keeps a static registry of slot types keyed by id. A
 * slot records whether it is unlocked, which stone sits in it and which slot type decides the gem
 * types it accepts. It also records the coin cost and the per-quality gem costs of unlocking it.
 * registerSlotTypes fills the registry from the gemstones config and then adds one single-type
 * entry per known gemstone, while the nested SlotType class adds UNIVERSAL when it is first
 * loaded.
 */
package koji.skyblock.item.gemstones;

import java.util.Arrays;
import java.util.HashMap;

import koji.developerkit.utils.xseries.XMaterial;
import koji.skyblock.files.Files;
import koji.skyblock.utils.KSkyblock;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class GemstoneSlot extends KSkyblock {
    private boolean unlocked;
    private Gemstone equippedStone;
    private SlotType slotType;
    private double coinCost;
    /**
     * Maps a gem type to counts indexed by cut quality; a zero entry means that quality isn't
     * required.
     */
    private HashMap<String, int[]> gemCost;

    public static final String LOCKED_SLOT_COLOR = ChatColor.DARK_GRAY + "";
    public static final String UNLOCKED_SLOT_COLOR = ChatColor.GRAY + "";

    private static final HashMap<String, SlotType> slotTypes = new HashMap<>();

    /**
     * Leaves coinCost at 0 and gemCost null, so only the five-argument constructor sets unlock
     * costs.
     */
    public GemstoneSlot(SlotType slotType) {
        this.slotType = slotType;
        this.unlocked = true;
        this.equippedStone = null;
    }

    @Override
    public String toString() {
        // Brackets take the rarity colour of the equipped stone's quality, or the locked colour
        // when empty; the symbol is dark gray when locked, gray when unlocked and empty, and the
        // stone's colour when filled, e.g. an unlocked empty slot shows dark-gray brackets around
        // a gray symbol.
        String bracketColors = equippedStone == null ? LOCKED_SLOT_COLOR : Gemstone.getCutRarities()[equippedStone.getQuality()].getColor();
        String symbolColor = !unlocked ? LOCKED_SLOT_COLOR : equippedStone == null ? UNLOCKED_SLOT_COLOR : equippedStone.getColor();
        return bracketColors + "[" + symbolColor + slotType.getSymbol() + bracketColors + "]";
    }

    public boolean includes(Gemstone gem) {
        // Reads the includedStones field rather than getIncludedStones, so UNIVERSAL matches
        // against the gemstone types known when SlotType was first loaded.
        return Arrays.stream(slotType.includedStones).anyMatch(s -> s.equals(gem.getType()));
    }

    public static void registerSlotTypes() {
        FileConfiguration gemstonesConfig = Files.getGemstones();
        for (String key : getKeys(gemstonesConfig, "gemstones.unique-slots.", false)) {
            // A config entry is registered only if it has id, gems and symbol keys and its pane
            // material names a known XMaterial; the colour falls back to &f.
            if (gemstonesConfig.contains(key + ".id") && gemstonesConfig.contains(key + ".gems") &&
                    gemstonesConfig.contains(key + ".symbol") && XMaterial.matchXMaterial(gemstonesConfig.getString(key + ".pane.material")).isPresent()) {
                String id = gemstonesConfig.getString(key + ".id");
                String symbol = gemstonesConfig.getString(key + ".symbol");
                String color = gemstonesConfig.getString(key + ".color", "&f");
                // Gem names are upper-cased, and any name not among the loaded gemstone types is
                // dropped.
                String[] included = gemstonesConfig.getStringList(key + ".gems").stream().map(String::toUpperCase).filter(s -> Gemstone.getGemstones().containsKey(s)).toArray(String[]::new);
                slotTypes.put(id, new SlotType(id, symbol, color, included, XMaterial.matchXMaterial(gemstonesConfig.getString(key + ".pane.material")).get()));
            }
        }
        // Runs after the config entries, so a custom id equal to a gemstone type is replaced by
        // that gemstone's own single-type slot.
        for (Gemstone[] gems : Gemstone.getGemstones().values()) {
            slotTypes.put(gems[0].getType(), new SlotType(gems[0]));
        }
    }

    public GemstoneSlot(boolean unlocked, Gemstone equippedStone, SlotType slotType, double coinCost, HashMap<String, int[]> gemCost) {
        this.unlocked = unlocked;
        this.equippedStone = equippedStone;
        this.slotType = slotType;
        this.coinCost = coinCost;
        this.gemCost = gemCost;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public Gemstone getEquippedStone() {
        return equippedStone;
    }

    public void setEquippedStone(Gemstone equippedStone) {
        this.equippedStone = equippedStone;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public double getCoinCost() {
        return coinCost;
    }

    public HashMap<String, int[]> getGemCost() {
        return gemCost;
    }

    public static HashMap<String, SlotType> getSlotTypes() {
        return slotTypes;
    }

    public static class SlotType {
        private final String id;
        private final String symbol;
        private final String color;
        private final XMaterial material;
        private final String[] includedStones;

        /**
         * Its stone list is fixed from the gemstone types loaded at the moment SlotType is first
         * initialized.
         */
        public static final SlotType UNIVERSAL = new SlotType("UNIVERSAL", "❂", "&f", Gemstone.getGemstones().keySet().toArray(new String[]{}), XMaterial.WHITE_STAINED_GLASS_PANE);
        static {
            GemstoneSlot.slotTypes.put("UNIVERSAL", UNIVERSAL);
        }

        public String getFullName() {
            return getColor() + getSymbol() + " " + getDisplayName();
        }

        public String getDisplayName() {
            // Lower-cases the id and turns underscores into spaces before capitalize, so the id's
            // own casing never reaches the display.
            return capitalize(id.replace("_", " ").toLowerCase());
        }

        public SlotType(Gemstone gemstone) {
            this.id = gemstone.getType();
            this.symbol = gemstone.getSymbol();
            this.color = gemstone.getColor();
            this.includedStones = new String[]{gemstone.getType()};
            this.material = gemstone.getGlassPane();
        }

        public SlotType(String id, String symbol, String color, String[] includedStones, XMaterial material) {
            this.id = id;
            this.symbol = symbol;
            this.color = color;
            this.includedStones = includedStones;
            this.material = material;
        }

        public String[] getIncludedStones() {
            // UNIVERSAL rebuilds its list from the current gemstone map on each call, so types
            // loaded after it was created are included.
            if (this == UNIVERSAL) return Gemstone.getGemstones().keySet().toArray(new String[]{});
            return this.includedStones;
        }

        public String getId() {
            return id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getColor() {
            return color;
        }

        public XMaterial getMaterial() {
            return material;
        }
    }
}
