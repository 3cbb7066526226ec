// Stand-in for Minecraft's enchantment helper: an item's enchantments live in its NBT list
// "Enchantments" (an enchanted book's in "StoredEnchantments") as id and lvl.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static String key(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "Enchantments";
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.func_77978_p() == null) return map;
        ListNBT list = stack.func_77978_p().func_150295_c(key(stack), 10);
        for (int i = 0; i < list.size(); i++) {
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(list.func_150305_b(i).func_74779_i("id")));
            if (e != null) map.put(e, list.func_150305_b(i).func_74762_e("lvl"));
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> map, ItemStack stack) {
        ListNBT list = new ListNBT();
        map.forEach((e, level) -> {
            CompoundNBT tag = new CompoundNBT();
            tag.func_74778_a("id", e.getRegistryName().toString());
            tag.func_74768_a("lvl", level);
            list.add(tag);
        });
        // Unlike the game, an empty map still writes an empty list, and a null key throws instead
        // of being skipped.
        stack.func_196082_o().func_218657_a(key(stack), list);
    }
}
