/*
 * Covers KSkyblock's message parsing, StatMap arithmetic and how GenericEvent dispatches to
 * handler methods, each against the plug-in enabled by TestServer.
 */
package koji.skyblock.utils;

import static koji.skyblock.player.Stats.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import koji.developerkit.utils.duplet.Duplet;
import koji.skyblock.TestServer;
import koji.skyblock.item.CustomItem;
import koji.skyblock.item.ability.GenericContainer;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.junit.jupiter.api.Test;

class UtilsTest {
    UtilsTest() throws ReflectiveOperationException {
        TestServer.enable();
    }

    @Test
    void parsesColoursInputsAndEscapes() {
        assertEquals("§cYou don't have enough coins!", KSkyblock.parse("not-enough-coins"));
        YamlConfiguration shipped = KSkyblock.getBundle();
        // Temporary bundle; the shipped one is restored at the end so other tests still find
        // not-enough-coins.
        KSkyblock.setBundle(YamlConfiguration.loadConfiguration(new StringReader("{t1: '&aGot %input%', t2: '%input1% has %input0%', t3: 'a\\nb'}")));
        assertEquals("§aGot x", KSkyblock.parse("t1", "x"));
        // %inputN% takes the Nth argument: ("5", "Bob") gives "Bob has 5".
        assertEquals("Bob has 5", KSkyblock.parse("t2", "5", "Bob"));
        // In YAML single quotes \n stays a backslash and an n, so parse itself turns it into a
        // newline.
        assertEquals("a\nb", KSkyblock.parse("t3"));
        KSkyblock.setBundle(shipped);
    }

    @Test
    void statMapAddsCombinesAndInverts() {
        StatMap stats = new StatMap(new Duplet<>(HEALTH, 100.0), new Duplet<>(STRENGTH, 5.0));
        // A stat never set reads 0.0, not null.
        assertEquals(0.0, stats.get(DEFENSE));
        stats.add(DEFENSE, 10);
        stats.add(HEALTH, 2.5);
        stats.combine(new StatMap(new Duplet<>(STRENGTH, 3.0), new Duplet<>(SPEED, 1.0)));
        // Health 100 + 2.5 = 102.5 and strength 5 + 3 = 8; a StatMap equals a plain Map holding
        // the same entries.
        assertEquals(Map.of(HEALTH, 102.5, STRENGTH, 8.0, DEFENSE, 10.0, SPEED, 1.0), stats);
        assertEquals(Map.of(HEALTH, -102.5, STRENGTH, -8.0, DEFENSE, -10.0, SPEED, -1.0), stats.invert());
    }

    static class Swing extends Event {
    }

    static class Hit extends Event {
    }

    static class Ability extends GenericEvent {
        final List<Event> seen = new ArrayList<>();

        @EventHandler
        public void onSwing(Swing e) {
            seen.add(e);
        }

        /**
         * A method marked so receives the event inside a GenericContainer; the item it sets there
         * is what runEvent returns.
         */
        @GenericContainerEvent
        public void onHit(GenericContainer<Hit> container) {
            seen.add(container.getEvent());
            container.setItem(new CustomItem(null));
        }
    }

    @Test
    void genericEventRunsHandlersDirectlyOrThroughAContainer() {
        Ability ability = new Ability();
        CustomItem item = new CustomItem(null);
        Player p = new Player("Steve");
        Swing swing = new Swing();
        Hit hit = new Hit();
        // An @EventHandler method gets the bare event, and the item comes back unchanged.
        assertSame(item, ability.runEvent(swing, "id", item, p));
        assertNotSame(item, ability.runEvent(hit, "id", item, p));
        // A predicate returning false skips the handler, so hit is not recorded again and the item
        // is kept.
        assertSame(item, ability.runEvent(hit, (id, m) -> false, "id", item, p));
        // An event no method takes leaves the item unchanged.
        assertSame(item, ability.runEvent(new Event() { }, "id", item, p));
        assertEquals(List.of(swing, hit), ability.seen);
        assertTrue(ability.hasEvent(Hit.class));
        // Event itself matches neither handler's type.
        assertFalse(ability.hasEvent(Event.class));
        assertEquals("onSwing", ability.getMethods(swing).get(0).getName());
    }
}
