/*
 * Checks slot-type registration from gemstones.yml and how a slot renders and matches gems. The
 * first test overwrites the data-folder file, re-registers and restores the bundled copy with
 * saveResource(..., true) before asserting, so later reads see the shipped types.
 */
package koji.skyblock.item.gemstones;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import koji.skyblock.Skyblock;
import koji.skyblock.TestServer;

import org.junit.jupiter.api.Test;

class GemstoneSlotTest {
    @Test
    void registersOnlyCompleteUniqueSlotsAndGemTypesWin() throws Exception {
        Skyblock plugin = TestServer.enable();
        // Ids registered before the rewrite; the test expects only FULL to be added to them.
        Set<String> ids = new HashSet<>(GemstoneSlot.getSlotTypes().keySet());
        String pane = ", pane: {material: GRAY_STAINED_GLASS_PANE}}\n";
        Files.writeString(new File(plugin.getDataFolder(), "gemstones.yml").toPath(), "gemstones:\n  unique-slots:\n"
                + "    full: {id: FULL, symbol: '✿', color: '&3', gems: [ruby, Jade, glass]" + pane
                + "    no-id: {symbol: '✿', gems: [ruby]" + pane
                + "    no-gems: {id: NO_GEMS, symbol: '✿'" + pane
                + "    no-symbol: {id: NO_SYMBOL, gems: [ruby]" + pane
                + "    bad-pane: {id: BAD_PANE, symbol: '✿', gems: [ruby], pane: {material: GLASS}}\n"
                + "    ruby: {id: RUBY, symbol: '✿', gems: [jade]" + pane);
        GemstoneSlot.registerSlotTypes();
        plugin.saveResource("gemstones.yml", true);

        ids.add("FULL");
        // Entries without id, gems or symbol, or with a GLASS pane, are not registered, and the
        // entry with id RUBY does not replace the gem type, which keeps ❤.
        assertEquals(ids, GemstoneSlot.getSlotTypes().keySet());
        assertTrue(ids.contains("UNIVERSAL"));
        // Gem names are uppercased, and glass, not being a gem type, is dropped.
        assertArrayEquals(new String[]{"RUBY", "JADE"}, GemstoneSlot.getSlotTypes().get("FULL").getIncludedStones());
        assertEquals("❤", GemstoneSlot.getSlotTypes().get("RUBY").getSymbol());
    }

    @Test
    void showsLockedEmptyAndFilledSlotsAndMatchesGems() throws ReflectiveOperationException {
        TestServer.enable();
        GemstoneSlot.SlotType ruby = GemstoneSlot.getSlotTypes().get("RUBY");
        // A locked slot shows the symbol in §8 and an unlocked empty one in §7; a filled slot's
        // brackets take the cut's rarity colour and its symbol the gem's raw &c.
        assertEquals("§8[§8❤§8]", new GemstoneSlot(false, null, ruby, 0, null).toString());
        assertEquals("§8[§7❤§8]", new GemstoneSlot(ruby).toString());
        assertEquals("§9[&c❤§9]", new GemstoneSlot(true, Gemstone.parseGemstone("ruby", 2), ruby, 0, null).toString());

        Gemstone jade = Gemstone.parseGemstone("JADE", 0);
        assertFalse(new GemstoneSlot(ruby).includes(jade));
        assertTrue(new GemstoneSlot(GemstoneSlot.SlotType.UNIVERSAL).includes(jade));
    }
}
