/*
 * Enables the plug-in once per JVM, after registering an Economy that answers has() by comparing
 * purse with the amount; tests change purse between checks.
 */
package koji.skyblock;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;

public class TestServer {
    public static double purse;

    public static Skyblock enable() throws ReflectiveOperationException {
        if (Skyblock.getPlugin() == null) {
            Bukkit.getServicesManager().register(Economy.class, (player, amount) -> purse >= amount);
            Bukkit.loadPlugin();
        }
        return Skyblock.getPlugin();
    }
}
