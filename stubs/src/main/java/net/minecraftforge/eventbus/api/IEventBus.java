// Stand-in for Forge's event bus: register() takes an object (its instance @SubscribeEvent
// methods) or a class (its static ones); post() calls each listener whose parameter fits.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        List<Object[]> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class;
                for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
                    // Unlike Forge, nothing checks that a listener takes exactly one event, and
                    // listeners run in registration order with no priorities.
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                        m.setAccessible(true);
                        listeners.add(new Object[]{isClass ? null : target, m});
                    }
                }
            }

            @Override
            public boolean post(Event event) {
                for (Object[] l : new ArrayList<>(listeners)) {
                    Method m = (Method) l[1];
                    if (!m.getParameterTypes()[0].isInstance(event)) continue;
                    Type t = m.getGenericParameterTypes()[0];
                    if (event instanceof GenericEvent && t instanceof ParameterizedType) {
                        Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                        if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
                        if (a != ((GenericEvent<?>) event).getGenericType()) continue;
                    }
                    try {
                        m.invoke(l[0], event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
                // Always false here; Forge returns true when a cancellable event was cancelled.
                return false;
            }
        };
    }
}
