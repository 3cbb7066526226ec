// Stand-in for Forge's hooks: burn times come from the table the host fills, as the game's
// furnace data would.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ForgeHooks {
    public static final Map<Item, Integer> BURN_TIMES = new HashMap<>();

    public static int getBurnTime(ItemStack stack) {
        return stack.func_190926_b() ? 0 : BURN_TIMES.getOrDefault(stack.func_77973_b(), 0);
    }
}
