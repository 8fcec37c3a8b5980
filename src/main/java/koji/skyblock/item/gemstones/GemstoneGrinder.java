/*
 * Tracks an open Gemstone Grinder menu per player and redraws its gemstone-slot row whenever that
 * player clicks or drags while the grinder is the top inventory. getMenu builds a fresh menu from
 * the static base layout and records it in gemSessions. Both event handlers consult gemSessions to
 * confirm that the open view is that player's grinder. Both then funnel into onPlaceMenu, which
 * waits one tick, reads the item in slot 13 and paints one clickable pane per gemstone slot of
 * that item, showing unlock costs on the locked ones.
 */
package koji.skyblock.item.gemstones;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import koji.developerkit.gui.GUIClickableItem;
import koji.developerkit.inventory.KInventory;
import koji.developerkit.runnable.KRunnable;
import koji.developerkit.utils.ItemBuilder;
import koji.developerkit.utils.xseries.XMaterial;
import koji.skyblock.Skyblock;
import koji.skyblock.item.CustomItem;
import koji.skyblock.player.PClass;
import koji.skyblock.utils.KSBListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GemstoneGrinder extends KSBListener {
    /**
     * Keyed by player; each getMenu call replaces that player's earlier menu, and the handlers
     * compare the open top inventory against the stored menu's inventory before acting.
     */
    private static final HashMap<Player, GemstoneMenu> gemSessions = new HashMap<>();

    public static GemstoneMenu getMenu(Player p) {
        final GemstoneMenu gemstoneMenu = new GemstoneMenu(p, GemstoneMenu.getBase());
        gemSessions.put(p, gemstoneMenu);
        return gemstoneMenu;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInvClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Acts only on clicks still uncancelled at HIGHEST priority, by a player whose open top
        // inventory is the stored grinder, so a lower-priority handler that cancelled the click
        // wins.
        if (!e.isCancelled() && gemSessions.containsKey(p) && e.getView().getTopInventory().equals(gemSessions.get(p).getInventory())) {
            // Cancels number-key hotbar actions (action names starting with HOTBAR_) aimed at the
            // grinder's own slots, except raw slot 13 where the item to edit sits; this handler
            // leaves every other click uncancelled, so items can move into and out of slot 13.
            e.setCancelled(e.getView().getTopInventory().equals(e.getClickedInventory()) && e.getAction().toString().startsWith("HOTBAR_") && (e.getRawSlot() != 13));
            // The last argument tells onPlaceMenu whether the click landed in the grinder itself
            // rather than in the player's own inventory.
            onPlaceMenu(p, e.getCurrentItem(), e.getView().getTopInventory(), e.getView().getTopInventory().equals(e.getClickedInventory()));
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDragItemEvent(InventoryDragEvent e) {
        // An empty set of dragged slots, or a player whose grinder is not open, is ignored.
        if (!e.isCancelled() && gemSessions.containsKey(e.getWhoClicked()) && e.getView().getTopInventory().equals(gemSessions.get(e.getWhoClicked()).getInventory()) && e.getRawSlots().stream().findFirst().isPresent()) {
            // Only the first dragged slot, in the set's iteration order, is looked at and its new
            // item passed on; the grinder flag is always true here, so onPlaceMenu skips its
            // gemstone lookup for drags.
            onPlaceMenu((Player) e.getWhoClicked(), e.getNewItems().get(e.getRawSlots().stream().findFirst().get()), e.getView().getTopInventory(), true);
        }
    }

    public void onPlaceMenu(Player p, ItemStack item, Inventory inv, boolean inGrinderInv) {
        final GemstoneMenu menu = gemSessions.get(p);
        // Runs a tick later so the inventory reflects the click or drag
        new KRunnable(task -> {
            if (inv == null) return;

            final CustomItem ci = new CustomItem(menu.getItem());

            // One position per gemstone slot on the item, produced by getCenteredSlots from the
            // slot count and 31, the middle of the placeholder row 28-34 laid down by the base
            // menu.
            final Integer[] slots = getCenteredSlots(ci.getAmountOfGemstoneSlots(), 31);
            for (int i = 0; i < slots.length; i++) {
                final GemstoneSlot slot = ci.buildFromItem(i);
                final GemstoneSlot.SlotType slotType = slot.getSlotType();
                // Copied into a final local because the anonymous item's getSlot reads it after
                // the loop variable has moved on.
                final int finalI = i;
                set(inv, new GUIClickableItem() {
                    @Override
                    public void run(InventoryClickEvent e) {
                        // Unlocked slots do nothing on click here; a locked one first checks the
                        // coin balance through the plugin's economy and stops with a message if it
                        // falls short.
                        if (!slot.isUnlocked()) {
                            boolean canAfford = Skyblock.getPlugin().getEconomy().has(p, slot.getCoinCost());
                            if (!canAfford) {
                                p.sendMessage(GemstoneGrinder.parse("not-enough-coins"));
                                return;
                            }

                            Player clicker = (Player) e.getWhoClicked();
                            for (String key : slot.getGemCost().keySet()) {
                                // Each gem-cost array is indexed by cut quality, so i goes to
                                // parseGemstone; a zero entry needs no items, and any quality the
                                // inventory holds too few of marks the unlock unaffordable, e.g.
                                // [0, 3] requires three stones of quality 1.
                                for (int i = 0; i < slot.getGemCost().get(key).length; i++) {
                                    if (slot.getGemCost().get(key)[i] != 0) {
                                        Gemstone gem = Gemstone.parseGemstone(key, i);
                                        if (!clicker.getInventory().containsAtLeast(gem.getItem(), slot.getGemCost().get(key)[i])) {
                                            canAfford = false;
                                        }
                                    }
                                }
                            }
                            // Only one message is sent even when several gem requirements fail,
                            // since the loop just clears the flag.
                            if (!canAfford) {
                                clicker.sendMessage(GemstoneGrinder.parse("not-enough-items"));
                            }
                        }
                    }

                    @Override
                    public int getSlot() {
                        return slots[finalI];
                    }

                    @Override
                    public ItemStack getItem() {
                        // Adds "n" so "a" reads "an" when the display name starts with a vowel, in
                        // either case.
                        String an = slotType.getDisplayName().matches("(?i)[aeiou].*") ? "n" : "";
                        List<String> lore;
                        if (slot.isUnlocked()) {
                            lore = arrayList(new String[]{
                                    ChatColor.GRAY + "Click a" + an + " " + slotType.getColor() + slotType.getDisplayName() + " Gemstone " + ChatColor.GRAY + "of",
                                    ChatColor.GRAY + "any quality in your inventory to",
                                    ChatColor.GRAY + "apply it to this item!"
                            });
                        } else {
                            final List<String> gemCost = new ArrayList<>();
                            // Builds one cost line per non-zero quality count, e.g. a count array
                            // [0, 2] yields a single line for quality 1 ending in x2.
                            slot.getGemCost().forEach((gemType, counts) -> {
                                for (int cut = 0; cut < counts.length; cut++) {
                                    if (counts[cut] != 0) {
                                        Gemstone gem = Gemstone.parseGemstone(gemType, cut);
                                        gemCost.add(gem.getDisplayName() + " " + ChatColor.DARK_GRAY + "x" + counts[cut]);
                                    }
                                }
                            });

                            lore = arrayList(new String[]{
                                    ChatColor.GRAY + "This slot is locked! Purchasing",
                                    ChatColor.GRAY + "allows you to apply a" + an,
                                    slotType.getFullName() + " Gemstone " + ChatColor.GRAY + "to it!",
                                    "",
                                    ChatColor.GRAY + "Cost",
                            });
                            // A zero coin cost leaves out the coin line, so a gem-only unlock
                            // lists just its gems under Cost.
                            if (slot.getCoinCost() != 0) {
                                lore.add(ChatColor.GOLD + PClass.format(slot.getCoinCost(), false) + " Coins");
                            }
                            if (!gemCost.isEmpty()) {
                                lore.addAll(gemCost);
                            }
                            lore.addAll(arrayList(new String[]{"", ChatColor.YELLOW + "Click to unlock!"}));
                        }
                        return new ItemBuilder(slotType.getMaterial())
                                .setName(slotType.getFullName() + " Gemstone Slot")
                                .setLore(lore)
                                .build();
                    }
                });
            }

            // A click in the player's own inventory is checked as a possible gemstone to apply to
            // the item.
            if (!inGrinderInv) {
                CustomItem gem = new CustomItem(item);
                if (gem.getBoolean("is_gemstone")) {
                    int quality = gem.getInt("gemstone_quality");
                    String type = gem.getString("gemstone_type");
                    Gemstone gemstone = Gemstone.parseGemstone(type, quality);

                    int i=0;
                    // Stops at the first unlocked slot whose type accepts the gem's type; if no
                    // slot does, i ends equal to the slot count.
                    while (i<ci.getAmountOfGemstoneSlots()) {
                        if (ci.buildFromItem(i).isUnlocked()) {
                            if (ci.buildFromItem(i).includes(gemstone)) {
                                break;
                            }
                        }
                        i++;
                    }
                }
            }
        }).runTaskLater(Skyblock.getPlugin(), 1L);
    }

    /**
     * Per-player instance of the shared grinder layout, in which slot 13 holds the item being
     * edited.
     */
    public static class GemstoneMenu extends KInventory.PlayerInstance {

        public GemstoneMenu(Player player, KInventory base) {
            super(player, base);
        }

        public ItemStack getItem() {
            return getInventory().getItem(13);
        }

        private static KInventory getBase() {
            return new KInventory("Gemstone Grinder", 54) {
                @Override
                public Inventory getConstantInventory() {
                    Inventory inv = Bukkit.createInventory(null, 54, "Gemstone Grinder");
                    fill(inv, GUIClickableItem.getBorderItem(0));
                    // Slot 13 is emptied after the border fill so it can receive the item to edit.
                    inv.setItem(13, null);

                    // Slots 28-34 get seven panes that can't be picked up; onPlaceMenu later draws
                    // the real slot panes over positions in this row.
                    for (int i = 28; i < 35; i++) {
                        set(inv, GUIClickableItem.cantPickup(new ItemBuilder(XMaterial.GRAY_STAINED_GLASS_PANE)
                                .setName(ChatColor.LIGHT_PURPLE + "Gemstone Slot")
                                .setLore(new String[]{
                                        ChatColor.GRAY + "Place an item above to apply", ChatColor.GRAY + "Gemstones to it!"
                                })
                                .build(), i));
                    }

                    set(inv, new GUIClickableItem() {
                        @Override
                        public void run(InventoryClickEvent e) {
                            // Closing waits one tick so it runs after the click event has been
                            // handled.
                            new KRunnable(task -> e.getWhoClicked().closeInventory()).runTaskLater(Skyblock.getPlugin(), 1L);
                        }

                        @Override
                        public int getSlot() {
                            return 49;
                        }

                        @Override
                        public ItemStack getItem() {
                            return new ItemBuilder(XMaterial.BARRIER).setName(ChatColor.RED + "Close").build();
                        }
                    });
                    return inv;
                }

                @Override
                public List<Integer> getIgnoreSlots() {
                    return null;
                }
            };
        }
    }

}
