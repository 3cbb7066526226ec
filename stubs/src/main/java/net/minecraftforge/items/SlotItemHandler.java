// Stand-in for Forge's container slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.container.Slot;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        // The base slot gets null here, whereas Forge's slot passes it an empty shared inventory.
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(getSlotIndex());
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return !stack.func_190926_b() && itemHandler.isItemValid(getSlotIndex(), stack);
    }

    @Override
    public boolean func_82869_a(PlayerEntity player) {
        return !itemHandler.extractItem(getSlotIndex(), 1, true).func_190926_b();
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(getSlotIndex());
    }
}
