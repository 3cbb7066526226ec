// Stand-in for Minecraft's trigger registry.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class CriteriaTriggers {
    /**
     * Public here, while Minecraft keeps this map private.
     */
    public static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new HashMap<>();

    public static <T extends ICriterionTrigger<?>> T func_192118_a(T trigger) {
        if (REGISTRY.containsKey(trigger.func_192163_a())) throw new IllegalArgumentException("Duplicate criterion id " + trigger.func_192163_a());
        REGISTRY.put(trigger.func_192163_a(), trigger);
        return trigger;
    }
}
