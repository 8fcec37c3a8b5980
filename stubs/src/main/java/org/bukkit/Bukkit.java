// Stand-in for Bukkit's Bukkit class, and a one-plug-in stand-in server that loads the plug-in and runs commands.
package org.bukkit;

import java.util.Map;

import org.bukkit.command.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final ServicesManager servicesManager = new ServicesManager();
    private static JavaPlugin plugin;

    /** Reads plugin.yml from the classpath, creates its main class and enables it, as a server does. */
    public static JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<?, ?> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static boolean dispatchCommand(CommandSender sender, String command) {
        return plugin.getDescription().contains("commands." + command) && plugin.onCommand(sender, new Command(), command, new String[0]);
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static ServicesManager getServicesManager() {
        return servicesManager;
    }
}
