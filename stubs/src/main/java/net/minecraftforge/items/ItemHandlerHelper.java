// Stand-in for Forge's item handler helper.
package net.minecraftforge.items;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /**
     * Unlike Forge's helper, this one does not compare the capabilities of the two stacks.
     */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77976_d() > 1 && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    // Tops up equal stacks first, then fills empty slots; gives back what did not fit.
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        if (handler == null || stack.func_190926_b()) return stack;
        if (stack.func_77976_d() > 1) {
            for (int i = 0; i < handler.getSlots() && !stack.func_190926_b(); i++) {
                if (canItemStacksStack(handler.getStackInSlot(i), stack)) stack = handler.insertItem(i, stack, simulate);
            }
        }
        for (int i = 0; i < handler.getSlots() && !stack.func_190926_b(); i++) {
            if (handler.getStackInSlot(i).func_190926_b()) stack = handler.insertItem(i, stack, simulate);
        }
        return stack;
    }
}
