// Stand-in for Minecraft's recipe manager, filled by the host as the game's data would be.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RecipeManager {
    public final List<IRecipe<?>> recipes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends IRecipe<?>> List<T> func_241447_a_(IRecipeType<T> type) {
        return recipes.stream().filter(r -> r.func_222127_g() == type).map(r -> (T) r).collect(Collectors.toList());
    }
}
