// Stand-in for Minecraft's enchanted book: adds an enchantment to a book's stored enchantments.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;

public class EnchantedBookItem {
    public static void func_92115_a(ItemStack stack, EnchantmentData data) {
        stack.func_77966_a(data.field_76302_b, data.field_76303_c);
    }
}
