// Stand-in for Minecraft's player inventory: the 36 main slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final PlayerEntity field_70458_d;
    private final NonNullList<ItemStack> main = new NonNullList<>();

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
        for (int i = 0; i < 36; i++) main.add(ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        // Always 36 here; the game's also counts four armour slots and the offhand.
        return main.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return main.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        main.set(index, stack);
    }
}
