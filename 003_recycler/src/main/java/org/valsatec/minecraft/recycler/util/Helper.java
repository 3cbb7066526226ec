package org.valsatec.minecraft.recycler.util;

import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class Helper
{
	public static final Random random = new Random();

	/**
	 * Tries all the stacks together on a copy, so the handler is left unchanged.
	 */
	public static boolean canInsertInInventory(IItemHandler handler, List<ItemStack> stacks)
	{
		ItemStackHandler copy = new ItemStackHandler(handler.getSlots())
		{
			@Override
			public int getSlotLimit(int slot)
			{
				return handler.getSlotLimit(slot);
			}
		};
		for (int slot = 0; slot < handler.getSlots(); slot++)
		{
			copy.setStackInSlot(slot, handler.getStackInSlot(slot).func_77946_l());
		}
		return stacks.stream().allMatch(stack -> ItemHandlerHelper.insertItemStacked(copy, stack.func_77946_l(), false).func_190926_b());
	}

	/**
	 * Merges equal stackable stacks of the list into the earlier ones, up to their max stack size,
	 * and removes the emptied ones.
	 */
	public static void mergeStackInList(List<ItemStack> stacks)
	{
		for (int i = 0; i < stacks.size(); i++)
		{
			ItemStack target = stacks.get(i);
			for (int j = i + 1; j < stacks.size(); j++)
			{
				ItemStack source = stacks.get(j);
				if (ItemHandlerHelper.canItemStacksStack(target, source))
				{
					int moved = Math.min(source.func_190916_E(), target.func_77976_d() - target.func_190916_E());
					target.func_190917_f(moved);
					source.func_190918_g(moved);
				}
			}
		}
		stacks.removeIf(ItemStack::func_190926_b);
	}
}
