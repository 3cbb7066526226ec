// Stand-in for Minecraft's state holder: an owner and its property values.
package net.minecraft.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Each func_206870_a call builds a new state, equal by value and taking any value, whereas vanilla
 * returns shared pre-built states and rejects disallowed values.
 */
public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.values = values;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " in " + owner);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
        func_177229_b(property);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return factory.apply(owner, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StateHolder && ((StateHolder<?, ?>) o).owner == owner && ((StateHolder<?, ?>) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode() * 31 + owner.hashCode();
    }
}
