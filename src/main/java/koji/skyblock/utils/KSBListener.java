/*
 * Adds Bukkit's Listener marker to KSkyblock so subclasses can be registered for events.
 */
package koji.skyblock.utils;

import org.bukkit.event.Listener;

public class KSBListener extends KSkyblock implements Listener {
}
