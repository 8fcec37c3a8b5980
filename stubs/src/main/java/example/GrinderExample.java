// The example: the stand-in server and one player, who opens the Gemstone Grinder, places an item, clicks a locked slot and Close.
package example;

import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class GrinderExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        // Vault's Economy declares many abstract methods, so a lambda can stand in only for this
        // stub's single has method.
        Bukkit.getServicesManager().register(Economy.class, (player, amount) -> amount <= 1000); // a purse of 1,000 coins
        JavaPlugin plugin = Bukkit.loadPlugin();
        Player steve = new Player("Steve");
        Bukkit.dispatchCommand(steve, "gemstonegrinder");
        Inventory grinder = steve.getOpenInventory().getTopInventory();

        ItemStack sword = new ItemStack("DIAMOND_SWORD");
        // Bukkit's getItemMeta returns a copy that needs setItemMeta to take effect; here the keys
        // go only into the returned meta.
        Map.of("s", "2", "_0_type", "COMBAT", "_0_unlocked", "true", "_1_type", "UNIVERSAL", "_1_coins", "50000", "_1_gems", "RUBY:0,0,20;JADE:5")
                .forEach((key, value) -> sword.getItemMeta().getPersistentDataContainer().set(new NamespacedKey(plugin, "gemstone_slot" + key), PersistentDataType.STRING, value));
        if (!click(steve, 13)) grinder.setItem(13, sword);
        Bukkit.getScheduler().tick();
        for (int slot : new int[]{30, 32}) {
            System.out.println(plain("slot " + slot + ": " + grinder.getItem(slot).getItemMeta().getDisplayName()
                    + "\n    " + String.join("\n    ", grinder.getItem(slot).getItemMeta().getLore())));
        }
        click(steve, 32);
        System.out.println(plain("Steve clicks the locked slot and is told: " + steve.getMessages()));
        click(steve, 49);
        System.out.println("Steve clicks Close: menu open " + (steve.getOpenInventory() != null));
        Bukkit.getScheduler().tick();
        System.out.println("A tick later: menu open " + (steve.getOpenInventory() != null));
    }

    private static boolean click(Player player, int rawSlot) {
        InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), rawSlot, InventoryAction.PLACE_ALL);
        Bukkit.getPluginManager().callEvent(click);
        return click.isCancelled();
    }

    private static String plain(String text) {
        return text.replaceAll("§.", "");
    }
}
