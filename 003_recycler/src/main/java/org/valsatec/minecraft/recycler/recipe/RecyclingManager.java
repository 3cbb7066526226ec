/*
 * Works out what recycling one item gives back, and keeps one server-wide set of recipe ids taken
 * out of recycling. A caller first fills a map from output item to RecipeHolder with
 * updateRecyclingRecipeFromPlayerRecipeBook. It then passes that map and the slot stacks in a
 * RecycleInput to getResultStack, which returns a RecycleOutput of returned stacks, stored
 * contents and the count to take from each input slot. browseRecipe, disableRecipe and
 * enableRecipe act on a holder's current recipe, so the holder must already hold a recipe when
 * they are called.
 */
package org.valsatec.minecraft.recycler.recipe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeBook;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * The recycling rules: what an item recycles into, by the crafting recipes that make it.
 */
public class RecyclingManager
{
	private static final RecyclingManager INSTANCE = new RecyclingManager();

	/**
	 * Recipes taken out of recycling, for the whole server.
	 */
	private final Set<ResourceLocation> disabledRecipes = new HashSet<>();

	public static RecyclingManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Fills the map with the crafting recipes the player's recipe book has unlocked, keyed by
	 * their output item.
	 */
	public void updateRecyclingRecipeFromPlayerRecipeBook(PlayerEntity player, Map<Item, RecipeHolder> recipes)
	{
		// The cast limits callers to server-side players; any other player type throws
		// ClassCastException here.
		RecipeBook book = ((ServerPlayerEntity) player).func_192037_E();
		for (ICraftingRecipe recipe : player.field_70170_p.func_199532_z().func_241447_a_(IRecipeType.field_222149_a))
		{
			if (!recipe.func_192399_d() && !recipe.func_77571_b().func_190926_b() && book.func_193830_f(recipe))
			{
				// Recipes join their output item's holder in the order the world lists them. A
				// holder's current index starts at 0, so the first recipe listed is the one shown
				// first.
				recipes.computeIfAbsent(recipe.func_77571_b().func_77973_b(), i -> new RecipeHolder()).add(recipe);
			}
		}
	}

	/**
	 * The player is not read; the holder steps to its next recipe and wraps to the first after the
	 * last.
	 */
	public void browseRecipe(ServerPlayerEntity player, RecipeHolder holder)
	{
		holder.next();
	}

	public void disableRecipe(RecipeHolder holder)
	{
		// Stored by recipe id in a set, so this affects every holder that holds that recipe, and
		// disabling it twice keeps one entry.
		disabledRecipes.add(holder.getCurrent().func_199560_c());
	}

	public void enableRecipe(RecipeHolder holder)
	{
		disabledRecipes.remove(holder.getCurrent().func_199560_c());
	}

	public RecycleOutput getResultStack(RecycleInput input, World world)
	{
		RecycleOutput output = new RecycleOutput();
		ItemStack item = input.item;
		if (item.func_190926_b())
		{
			return output;
		}

		RecipeHolder holder = input.recipes.get(item.func_77973_b());
		if (holder != null)
		{
			IRecipe<?> recipe = holder.getCurrent();
			for (Ingredient ingredient : recipe.func_192400_c())
			{
				ItemStack[] matching = ingredient.func_193365_a();
				if (matching.length > 0)
				{
					output.items.add(matching[0].func_77946_l());
				}
			}
			output.itemConsumed = recipe.func_77571_b().func_190916_E();
			output.recipeAvailable = true;
			output.recipeAmbiguous = holder.size() > 1;
			output.recipeDisabled = disabledRecipes.contains(recipe.func_199560_c());
		}

		Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(item);
		if (!enchantments.isEmpty() && item.func_77973_b() != Items.field_151134_bR)
		{
			// With a stack in the book slot, the enchantments are written onto a new book and one
			// book is used. Otherwise they turn into experience equal to the sum of their levels,
			// so levels 3 and 2 give 5.
			if (!input.book.func_190926_b())
			{
				ItemStack book = new ItemStack(Items.field_151134_bR);
				enchantments.forEach((enchantment, level) -> EnchantedBookItem.func_92115_a(book, new EnchantmentData(enchantment, level)));
				output.items.add(book);
				output.bookConsumed = 1;
			}
			else
			{
				output.xp = enchantments.values().stream().mapToInt(Integer::intValue).sum();
			}
			// An enchanted item with no recipe still uses one item; the max keeps a larger recipe
			// count.
			output.itemConsumed = Math.max(output.itemConsumed, 1);
		}

		// Experience is only set when the book slot was empty, so this branch never uses a book
		// and a bulb together. It trades all the experience for one item and one bulb.
		if (output.xp > 0 && !input.bulb.func_190926_b())
		{
			output.bulbConsumed = 1;
			output.items.add(new ItemStack(Items.field_151062_by));
			output.xp = 0;
		}

		// Stacks saved inside the item, as container blocks keep them.
		CompoundNBT tag = item.func_77978_p();
		ListNBT content = tag == null ? new ListNBT() : tag.func_74775_l("BlockEntityTag").func_150295_c("Items", 10);
		for (int i = 0; i < content.size(); i++)
		{
			ItemStack stack = ItemStack.func_199557_a(content.func_150305_b(i));
			if (!stack.func_190926_b())
			{
				output.content.add(stack);
			}
		}
		if (!output.content.isEmpty())
		{
			output.itemConsumed = Math.max(output.itemConsumed, 1);
		}

		// One disk use per recycle, whatever the item count.
		output.diskConsumed = output.itemConsumed > 0 ? 1 : 0;
		return output;
	}

	public static class RecycleInput
	{
		private final Map<Item, RecipeHolder> recipes;
		private final ItemStack item;
		private final ItemStack disk;
		private final ItemStack book;
		private final ItemStack bulb;

		public RecycleInput(Map<Item, RecipeHolder> recipes, ItemStack item, ItemStack disk, ItemStack book, ItemStack bulb)
		{
			this.recipes = recipes;
			this.item = item;
			this.disk = disk;
			this.book = book;
			this.bulb = bulb;
		}
	}

	public static class RecycleOutput
	{
		private final List<ItemStack> items = new ArrayList<>();
		private final List<ItemStack> content = new ArrayList<>();
		private int itemConsumed;
		private int diskConsumed;
		private int bookConsumed;
		private int bulbConsumed;
		private int xp;
		private boolean recipeAvailable;
		private boolean recipeAmbiguous;
		private boolean recipeDisabled;

		public List<ItemStack> getItems()
		{
			return items;
		}

		public List<ItemStack> getContent()
		{
			return content;
		}

		public int getItemConsumed()
		{
			return itemConsumed;
		}

		public int getDiskConsumed()
		{
			return diskConsumed;
		}

		public int getBookConsumed()
		{
			return bookConsumed;
		}

		public int getBulbConsumed()
		{
			return bulbConsumed;
		}

		public int getXp()
		{
			return xp;
		}

		public boolean isRecipeAvailable()
		{
			return recipeAvailable;
		}

		public boolean isRecipeAmbiguous()
		{
			return recipeAmbiguous;
		}

		public boolean isRecipeDisabled()
		{
			return recipeDisabled;
		}
	}
}
