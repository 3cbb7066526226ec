// Stand-in for Minecraft's container slot over an inventory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    private final int index;
    public int field_75222_d;
    public final int field_75223_e;
    public final int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public int getSlotIndex() {
        return index;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(index);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        // Unlike the game, this does not go on to call the slot-changed hook.
        inventory.func_70299_a(index, stack);
    }

    /**
     * Empty here; the game marks the inventory dirty.
     */
    public void func_75218_e() {
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean func_82869_a(PlayerEntity player) {
        return true;
    }

    public int func_75219_a() {
        return 64;
    }
}
