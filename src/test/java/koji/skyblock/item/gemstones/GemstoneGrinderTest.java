/*
 * Drives the grinder through the stub server: each instance enables the plug-in if needed, opens
 * the menu with the gemstonegrinder command and keeps its top inventory, then fires clicks and
 * drags and reads back names, lore and player messages. Button changes are checked only after a
 * scheduler tick.
 */
package koji.skyblock.item.gemstones;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import koji.skyblock.Skyblock;
import koji.skyblock.TestServer;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

class GemstoneGrinderTest {
    private final Player p = new Player("Steve");
    private final Inventory menu;

    GemstoneGrinderTest() throws ReflectiveOperationException {
        TestServer.enable();
        Bukkit.dispatchCommand(p, "gemstonegrinder");
        menu = p.getOpenInventory().getTopInventory();
    }

    /**
     * Fires a click in the player's open view and returns true if any listener cancelled it.
     */
    private boolean cancels(int rawSlot, InventoryAction action) {
        InventoryClickEvent e = new InventoryClickEvent(p.getOpenInventory(), rawSlot, action);
        Bukkit.getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    /** An item whose data is given as key, value...; each key has "gemstone_slot" before it. */
    private static ItemStack item(String... data) {
        // Prefixing "gemstone_slot" turns "s" into gemstone_slots, the count
        // getAmountOfGemstoneSlots reads, and "_1_coins" into gemstone_slot_1_coins.
        ItemStack item = new ItemStack("DIAMOND_PICKAXE");
        for (int i = 0; i < data.length; i += 2) {
            item.getItemMeta().getPersistentDataContainer().set(new NamespacedKey(Skyblock.getPlugin(), "gemstone_slot" + data[i]), PersistentDataType.STRING, data[i + 1]);
        }
        return item;
    }

    private void placeThreeSlots() {
        // Placing into the input slot 13 must not be cancelled; the item is then set there
        // directly.
        assertFalse(cancels(13, PLACE_ALL));
        // RUBY:0,0,20 asks for twenty of quality 2 and JADE:5 for five of quality 0, hence the
        // Fine Ruby x20 and Rough Jade x5 lore below.
        menu.setItem(13, item("s", "3", "_0_type", "AMETHYST", "_0_unlocked", "true", "_1_type", "RUBY", "_1_coins", "250000",
                "_1_gems", "RUBY:0,0,20", "_2_type", "COMBAT", "_2_gems", "JADE:5"));
        Bukkit.getScheduler().tick();
    }

    private String name(int slot) {
        return menu.getItem(slot).getItemMeta().getDisplayName();
    }

    private List<String> lore(int slot) {
        return menu.getItem(slot).getItemMeta().getLore();
    }

    @Test
    void commandOpensTheMenuAndCloseShutsItATickLater() {
        assertEquals(" ", name(0));
        assertNull(menu.getItem(13));
        for (int slot = 28; slot < 35; slot++) assertEquals("§dGemstone Slot", name(slot));
        assertEquals("§cClose", name(49));
        // Close is cancelled at once but shuts the menu only after the next tick.
        assertTrue(cancels(49, PICKUP_ALL));
        assertNotNull(p.getOpenInventory());
        Bukkit.getScheduler().tick();
        assertNull(p.getOpenInventory());
    }

    @Test
    void placedItemGetsOneButtonPerSlotInTheGrinderOnly() {
        placeThreeSlots();
        // Three slots at 30, 31 and 32, and one at 31 in the drag test, match
        // KBase.getCenteredSlots(n, 31).
        assertEquals("§5❈ Amethyst Gemstone Slot", name(30));
        assertEquals("§7Click an §5Amethyst Gemstone §7of", lore(30).get(0));
        assertEquals(List.of("§7This slot is locked! Purchasing", "§7allows you to apply a", "§c❤ Ruby Gemstone §7to it!", "",
                "§7Cost", "§6250,000 Coins", "§9❤ Fine Ruby Gemstone §8x20", "", "§eClick to unlock!"), lore(31));
        assertEquals(List.of("§7Cost", "§f☘ Rough Jade Gemstone §8x5"), lore(32).subList(4, 6));
        Inventory chest = new Inventory(54);
        p.openInventory(chest);
        // With a plain chest open, clicks go uncancelled and no button is added there.
        assertFalse(cancels(20, HOTBAR_SWAP));
        Bukkit.getScheduler().tick();
        assertNull(chest.getItem(31));
    }

    @Test
    void draggedItemGetsItsButtonAndOtherPlayersDragsAreLeftAlone() {
        ItemStack item = item("s", "1", "_0_type", "UNIVERSAL", "_0_unlocked", "true");
        // Only Steve's drag into the grinder should update it, not Alex's drag in his own
        // inventory.
        Bukkit.getPluginManager().callEvent(new InventoryDragEvent(p.getOpenInventory(), Map.of(13, item)));
        menu.setItem(13, item);
        Player other = new Player("Alex");
        other.openInventory(new Inventory(9));
        Bukkit.getPluginManager().callEvent(new InventoryDragEvent(other.getOpenInventory(), Map.of(0, item)));
        Bukkit.getScheduler().tick();
        assertEquals("§f❂ Universal Gemstone Slot", name(31));
    }

    @Test
    void lockedSlotAsksForCoinsThenGems() {
        placeThreeSlots();
        TestServer.purse = 249999;
        // 249,999 is one coin short and gives the coins message; 250,000 passes that check and
        // fails the gem check; with twenty Fine Rubies no message follows.
        cancels(31, PICKUP_ALL);
        TestServer.purse = 250000;
        cancels(31, PICKUP_ALL);
        ItemStack gems = Gemstone.parseGemstone("RUBY", 2).getItem();
        gems.setAmount(20);
        p.getInventory().setItem(0, gems);
        cancels(31, PICKUP_ALL);
        assertEquals(List.of("§cYou don't have enough coins!", "§cYou don't have the required items!"), p.getMessages());
    }

    @Test
    void hotbarSwapIsCancelledInTheGrinderButNotIntoSlot13() {
        // Slot 20 is part of the menu; 13 is where the item goes.
        assertTrue(cancels(20, HOTBAR_SWAP));
        assertFalse(cancels(13, HOTBAR_SWAP));
    }
}
