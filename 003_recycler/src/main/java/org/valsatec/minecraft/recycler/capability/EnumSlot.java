/*
 * Lists the kinds of slot a recycler stack can belong to. Each constant carries its own fixed
 * Predicate over ItemStack, and callers read the public predicate field and call test on it. The
 * constants share no state.
 */
package org.valsatec.minecraft.recycler.capability;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.common.ForgeHooks;

import org.valsatec.minecraft.recycler.registry.ModTags;

public enum EnumSlot {
  DISK(new Predicate<ItemStack>() {
    @Override
    public boolean test(ItemStack stack) {
      return stack.func_77973_b().func_206844_a(ModTags.Items.disks);
    }
  }),
  BOOK(new Predicate<ItemStack>() {
    @Override
    public boolean test(ItemStack stack) {
      return stack.func_77973_b().equals(Items.field_151122_aG);
    }
  }),
  BOTTLE_EMPTY(new Predicate<ItemStack>() {
    @Override
    public boolean test(ItemStack stack) {
      return stack.func_77973_b().equals(Items.field_151069_bo);
    }
  }),
  BOTTLE_POTION(new Predicate<ItemStack>() {
    @Override
    public boolean test(ItemStack stack) {
      return stack.func_77973_b().equals(Items.field_185156_bI);
    }
  }),
  FUEL_FLAME(new Predicate<ItemStack>() {
    @Override
    public boolean test(ItemStack stack) {
      // Unlike the other kinds, this one accepts any stack with a positive Forge burn time. A
      // stack can therefore match both FUEL_FLAME and another kind, because nothing here makes the
      // kinds exclusive.
      return ForgeHooks.getBurnTime(stack) > 0;
    }
  }),
  FUEL_BLAZE(new Predicate<ItemStack>() {
    @Override
    public boolean test(ItemStack stack) {
      return stack.func_77973_b().equals(Items.field_151065_br);
    }
  });

  public final Predicate<ItemStack> predicate;

  EnumSlot(Predicate<ItemStack> predicate) {
    this.predicate = predicate;
  }
}
