// Stand-in for Forge's item handler over a vanilla inventory.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Unlike Forge's wrapper, slot limits and validity come from the base handler here, not from the
 * wrapped inventory.
 */
public class InvWrapper extends ItemStackHandler {
    public InvWrapper(IInventory inventory) {
        super(0);
        stacks = new net.minecraft.util.NonNullList<ItemStack>() {
            @Override
            public ItemStack get(int i) {
                return inventory.func_70301_a(i);
            }

            @Override
            public ItemStack set(int i, ItemStack stack) {
                ItemStack old = inventory.func_70301_a(i);
                inventory.func_70299_a(i, stack);
                return old;
            }

            @Override
            public int size() {
                return inventory.func_70302_i_();
            }
        };
    }
}
