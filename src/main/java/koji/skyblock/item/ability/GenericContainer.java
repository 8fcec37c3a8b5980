/*
 * Carries a player, the event they caused and an item to a handler; only the item can be replaced,
 * and UtilsTest expects runEvent to return whatever item the handler set.
 */
package koji.skyblock.item.ability;

import koji.skyblock.item.CustomItem;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class GenericContainer<T extends Event> {
    private final Player player;
    private final T event;
    private CustomItem item;

    public GenericContainer(Player player, CustomItem item, T event) {
        this.player = player;
        this.item = item;
        this.event = event;
    }

    public Player getPlayer() {
        return player;
    }

    public T getEvent() {
        return event;
    }

    public CustomItem getItem() {
        return item;
    }

    public void setItem(CustomItem item) {
        this.item = item;
    }
}
