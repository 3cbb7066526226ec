// Stand-in for Minecraft's argument type registry: each argument class with its id and serializer.
package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.HashMap;
import java.util.Map;

public class ArgumentTypes {
    private static final Map<Class<?>, Entry<?>> BY_CLASS = new HashMap<>();

    // A class registered again (a mod loaded twice in one JVM) gets the later entry.
    public static <T extends ArgumentType<?>> void func_218136_a(String id, Class<T> type, IArgumentSerializer<T> serializer) {
        BY_CLASS.put(type, new Entry<>(id, serializer));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ArgumentType<?>> Entry<T> get(Class<T> type) {
        return (Entry<T>) BY_CLASS.get(type);
    }

    public static class Entry<T extends ArgumentType<?>> {
        public final String id;
        public final IArgumentSerializer<T> serializer;

        Entry(String id, IArgumentSerializer<T> serializer) {
            this.id = id;
            this.serializer = serializer;
        }
    }
}
