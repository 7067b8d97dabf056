// Stand-in for Forge's IEventBus: hands on to a real NeoForge bus. Forge-annotated listeners become listeners
// there, and post tells whether the event was cancelled, as Forge's does.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;

public interface IEventBus {
    net.neoforged.bus.api.IEventBus unwrap();

    static IEventBus wrap(net.neoforged.bus.api.IEventBus bus) { return () -> bus; }

    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    default void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                Class<? extends net.neoforged.bus.api.Event> eventType = method.getParameterTypes()[0].asSubclass(net.neoforged.bus.api.Event.class);
                unwrap().addListener(EventPriority.NORMAL, false, eventType, event -> invoke(method, statics ? null : target, event));
            }
        }
    }

    private static void invoke(Method method, Object target, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    default <T extends net.neoforged.bus.api.Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        unwrap().addListener(eventType, listener);
    }

    default void unregister(Object listener) { unwrap().unregister(listener); }

    /** True when a listener cancelled the event. */
    default boolean post(net.neoforged.bus.api.Event event) {
        unwrap().post(event);
        return event instanceof ICancellableEvent cancellable && cancellable.isCanceled();
    }
}
