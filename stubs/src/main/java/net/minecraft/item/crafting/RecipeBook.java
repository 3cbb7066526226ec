// Stand-in for Minecraft's recipe book: the recipe ids a player has unlocked.
package net.minecraft.item.crafting;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class RecipeBook {
    public final Set<ResourceLocation> unlocked = new HashSet<>();

    public boolean func_193830_f(@Nullable IRecipe<?> recipe) {
        return recipe != null && unlocked.contains(recipe.func_199560_c());
    }
}
