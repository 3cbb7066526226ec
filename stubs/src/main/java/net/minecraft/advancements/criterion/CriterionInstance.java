// Stand-in for Minecraft's criterion instance.
package net.minecraft.advancements.criterion;

import net.minecraft.util.ResourceLocation;

public class CriterionInstance {
    private final ResourceLocation criterion;

    /**
     * Drops playerCondition, which Minecraft's instance keeps.
     */
    public CriterionInstance(ResourceLocation criterion, EntityPredicate.AndPredicate playerCondition) {
        this.criterion = criterion;
    }
}
