// Stand-in for Minecraft's state definition: the properties a block declares.
package net.minecraft.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Builds only the base state, from each property's default, whereas vanilla builds every
 * combination of property values up front.
 */
public class StateContainer<O, S extends StateHolder<O, S>> {
    private final S baseState;

    private StateContainer(O owner, Map<Property<?>, Comparable<?>> values, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.baseState = factory.apply(owner, values);
    }

    public S func_177621_b() {
        return baseState;
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> func_206894_a(Property<?>... properties) {
            for (Property<?> p : properties) values.put(p, p.defaultValue);
            return this;
        }

        public StateContainer<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateContainer<>(owner, values, factory);
        }
    }
}
