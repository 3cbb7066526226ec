/*
 * A slot over an item handler that adds two limits to the handler's own checks: a predicate for
 * stacks put in and a flag for taking stacks out. The four-argument constructor leaves both open.
 */
package org.valsatec.minecraft.recycler.gui;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * A slot of the recycler's container; the preview slots take nothing and give nothing.
 */
public class SlotRecycler extends SlotItemHandler {
  private final Predicate<ItemStack> accepts;
  private final boolean canTake;

  public SlotRecycler(IItemHandler itemHandler, int index, int x, int y) {
    this(itemHandler, index, x, y, stack -> true, true);
  }

  public SlotRecycler(IItemHandler itemHandler, int index, int x, int y, Predicate<ItemStack> accepts, boolean canTake) {
    super(itemHandler, index, x, y);
    this.accepts = accepts;
    this.canTake = canTake;
  }

  @Override
  public boolean func_75214_a(ItemStack stack) {
    // The predicate is tested first, and the handler's own check must also pass.
    return accepts.test(stack) && super.func_75214_a(stack);
  }

  @Override
  public boolean func_82869_a(PlayerEntity player) {
    // With canTake false, taking out fails whatever the handler allows.
    return canTake && super.func_82869_a(player);
  }
}
