// Stand-in for Minecraft's recipe type.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>> {
    IRecipeType<ICraftingRecipe> field_222149_a = new IRecipeType<ICraftingRecipe>() {
    };
}
