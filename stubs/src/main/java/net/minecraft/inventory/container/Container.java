// Stand-in for Minecraft's container: its slots, tracked ints, shift-click and stack merging;
// copyTo() is what the game's network sends the client each tick.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraftforge.items.ItemHandlerHelper;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public final List<IIntArray> trackedData = new ArrayList<>();
    public final int field_75152_c;
    private final ContainerType<?> type;

    protected Container(@Nullable ContainerType<?> type, int windowId) {
        this.type = type;
        this.field_75152_c = windowId;
    }

    public ContainerType<?> func_216957_a() {
        return type;
    }

    public void copyTo(Container client) {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(stack, client.field_75151_b.get(i).func_75211_c())) client.field_75151_b.get(i).func_75215_d(stack.func_77946_l());
        }
        for (int i = 0; i < trackedData.size(); i++) {
            for (int j = 0; j < trackedData.get(i).func_221478_a(); j++) client.trackedData.get(i).func_221477_a(j, trackedData.get(i).func_221476_a(j));
        }
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    protected void func_216961_a(IIntArray data) {
        trackedData.add(data);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public void func_75134_a(PlayerEntity player) {
    }

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        // Unlike the game, only shift-click is handled, by one transfer call where the game
        // repeats it while the slot keeps that item; other clicks do nothing and return empty.
        return clickType == ClickType.QUICK_MOVE ? func_82846_b(player, slotId) : ItemStack.field_190927_a;
    }

    // Moves stack into slots from..to-1: first onto equal stacks, then into empty valid slots.
    protected boolean func_75135_a(ItemStack stack, int from, int to, boolean reverse) {
        boolean merged = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < to - from && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? to - 1 - n : from + n);
                ItemStack in = slot.func_75211_c();
                int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                if (pass == 0 && !in.func_190926_b() && ItemHandlerHelper.canItemStacksStack(in, stack)) {
                    int move = Math.min(stack.func_190916_E(), max - in.func_190916_E());
                    if (move > 0) {
                        in.func_190917_f(move);
                        stack.func_190918_g(move);
                        slot.func_75218_e();
                        merged = true;
                    }
                } else if (pass == 1 && in.func_190926_b() && slot.func_75214_a(stack)) {
                    // Unlike the game, which fills one empty slot and stops, this keeps filling
                    // further empty slots until the stack runs out.
                    slot.func_75215_d(ItemHandlerHelper.copyStackWithSize(stack, Math.min(stack.func_190916_E(), max)));
                    stack.func_190918_g(Math.min(stack.func_190916_E(), max));
                    merged = true;
                }
            }
        }
        return merged;
    }
}
