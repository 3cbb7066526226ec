// Stand-in for Minecraft's advancement criterion trigger.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public interface ICriterionTrigger<T> {
    ResourceLocation func_192163_a();
}
