// Stand-in for Minecraft's recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * Declares fewer methods than vanilla, which also has matches, getCraftingResult and
 * getSerializer.
 */
public interface IRecipe<C extends IInventory> {
    ItemStack func_77571_b();

    default NonNullList<Ingredient> func_192400_c() {
        return new NonNullList<>();
    }

    ResourceLocation func_199560_c();

    IRecipeType<?> func_222127_g();

    default boolean func_192399_d() {
        return false;
    }
}
