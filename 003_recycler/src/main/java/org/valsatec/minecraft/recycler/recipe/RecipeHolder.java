package org.valsatec.minecraft.recycler.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.crafting.IRecipe;

/**
 * All the recipes that make one item, and which of them is current.
 */
public class RecipeHolder
{
	private final List<IRecipe<?>> recipes = new ArrayList<>();
	private int current;

	public void add(IRecipe<?> recipe)
	{
		recipes.add(recipe);
	}

	public IRecipe<?> getCurrent()
	{
		return recipes.get(current);
	}

	public int size()
	{
		return recipes.size();
	}

	void next()
	{
		current = (current + 1) % recipes.size();
	}
}
