// Stand-in for Minecraft's enchantments that the mods name.
package net.minecraft.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment field_185305_q = vanilla("efficiency");
    public static final Enchantment field_185308_t = vanilla("fortune");

    /**
     * Bare entries, not the game's enchantment classes.
     */
    private static Enchantment vanilla(String name) {
        Enchantment e = new Enchantment().setRegistryName("minecraft", name);
        ForgeRegistries.ENCHANTMENTS.register(e);
        return e;
    }
}
