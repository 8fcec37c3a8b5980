/*
 * Plug-in entry point: enabling publishes the instance for getPlugin, copies the bundled
 * gemstones.yml unless one already exists, registers slot types, looks up Vault's Economy and
 * registers the grinder and clickable-item listeners; each command from a player opens that
 * player's grinder menu.
 */
package koji.skyblock;

import koji.developerkit.gui.GUIClickableItem;
import koji.skyblock.item.gemstones.GemstoneGrinder;
import koji.skyblock.item.gemstones.GemstoneSlot;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Skyblock extends JavaPlugin {
    private static Skyblock plugin;
    private Economy economy;

    @Override
    public void onEnable() {
        // Set first, since Files.getGemstones and CustomItem's keys reach the plug-in through
        // getPlugin.
        plugin = this;
        saveResource("gemstones.yml", false);
        GemstoneSlot.registerSlotTypes();
        // load returns null if no Economy provider is registered.
        economy = Bukkit.getServicesManager().load(Economy.class);
        Bukkit.getPluginManager().registerEvents(new GemstoneGrinder(), this);
        Bukkit.getPluginManager().registerEvents(new GUIClickableItem.ClickListener(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player p) {
            p.openInventory(GemstoneGrinder.getMenu(p).getInventory());
        }
        return true;
    }

    public static Skyblock getPlugin() {
        return plugin;
    }

    public Economy getEconomy() {
        return economy;
    }
}
