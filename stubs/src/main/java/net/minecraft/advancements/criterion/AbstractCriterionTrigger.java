// Stand-in for Minecraft's criterion trigger base: records each player the trigger fired for
// (the game would grant that player's matching advancements).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;

public abstract class AbstractCriterionTrigger<T extends CriterionInstance> implements ICriterionTrigger<T> {
    public final List<ServerPlayerEntity> triggeredFor = new ArrayList<>();

    protected abstract T func_230241_b_(JsonObject json, EntityPredicate.AndPredicate player, ConditionArrayParser parser);

    protected void func_235959_a_(ServerPlayerEntity player, Predicate<T> test) {
        if (test.test(func_230241_b_(new JsonObject(), EntityPredicate.AndPredicate.field_234582_a_, new ConditionArrayParser()))) {
            triggeredFor.add(player);
        }
    }
}
