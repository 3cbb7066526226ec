// Stand-in for Minecraft's inventory helper: drops a stack as an item entity.
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        if (!stack.func_190926_b()) world.func_217376_c(new ItemEntity(world, x, y, z, stack.func_77946_l()));
    }
}
