// Stand-in for Minecraft's crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;

/**
 * Typed on IInventory here, not CraftingInventory as in vanilla.
 */
public interface ICraftingRecipe extends IRecipe<IInventory> {
    @Override
    default IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222149_a;
    }
}
