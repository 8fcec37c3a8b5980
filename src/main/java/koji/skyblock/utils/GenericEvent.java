/*
 * Dispatches Bukkit events to handler methods found by reflection on the subclass, so that
 * handlers can alter a custom item. The constructor files each annotated public method under the
 * event class it takes. runEvent looks up the event's exact runtime class, invokes those handlers,
 * and returns the item, possibly replaced through a container.
 */
package koji.skyblock.utils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

import koji.skyblock.item.CustomItem;
import koji.skyblock.item.ability.GenericContainer;

import lombok.SneakyThrows;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;

public class GenericEvent extends KSBListener {
    
    public GenericEvent(){
        // getMethods also returns inherited public methods, so annotated handlers on superclasses
        // are registered too. The cache field is already set here, since field initialisers run
        // before the constructor body.
        for (var method : Arrays.stream(getClass().getMethods()).filter(m -> m.isAnnotationPresent(EventHandler.class) || m.isAnnotationPresent(GenericContainerEvent.class)).collect(Collectors.toList())) {
            Class<? extends Event> c;
            try {
                // handlers taking a GenericContainer are keyed by the container's event type
                if(method.getParameterTypes()[0].isAssignableFrom(GenericContainer.class))
                    c = (Class<? extends Event>) ((ParameterizedType)method.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
                else c = (Class<? extends Event>) method.getParameterTypes()[0];
            } catch (Exception e){
                // A method with no parameters, or a container parameter without a type argument,
                // fails above and is skipped.
                c = null;
            }
            if(c == null) continue;
            var methods = cache.getOrDefault(c, new ArrayList<>());
            methods.add(method);
            cache.put(c, methods);
        }
    }
    
    private final Hashtable<Class<? extends Event>, List<Method>> cache = new Hashtable<>();
    
    public CustomItem runEvent(Event e, String abilityID, CustomItem item, Player p){
        return runEvent(e, null, abilityID, item, p);
    }
    
    @SneakyThrows
    public CustomItem runEvent(Event e, BiPredicate<String, Method> conditions, String abilityID, CustomItem item, Player p){
        // Lookup uses the exact runtime class, so a handler filed under a superclass of the event
        // is not run.
        for (var m : cache.getOrDefault(e.getClass(), new ArrayList<>())) {
            if(conditions == null || conditions.test(abilityID, m)) {
                m.setAccessible(true);
                try {
                    // An exception thrown inside a handler arrives wrapped in
                    // InvocationTargetException, so it is rethrown unchecked by SneakyThrows
                    // rather than starting the container retry.
                    m.invoke(this, e);
                } catch (IllegalArgumentException ex){
                    // A handler that does not take the event itself is retried with a container,
                    // and the first such handler ends the loop.
                    var container = new GenericContainer<Event>(p, item, e);
                    m.invoke(this, container);
                    return container.getItem();
                }
            }
        }
        return item;
    }
    
    public boolean hasEvent(Class<? extends Event> e){
        return cache.containsKey(e);
    }
    
    public boolean hasEvent(Event e){
        return cache.containsKey(e.getClass());
    }

    public List<Method> getMethods(Event e){
        return getMethods(e.getClass());
    }

    public List<Method> getMethods(Class<? extends Event> e){
        // For a known class this is the cached list itself, so adding to it changes dispatch.
        return cache.getOrDefault(e, new ArrayList<>());
    }
}
