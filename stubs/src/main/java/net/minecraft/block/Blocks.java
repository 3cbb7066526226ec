// Stand-in for Minecraft's vanilla blocks that the mods name.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = vanilla("air", 0, false);
    public static final Block field_150355_j = vanilla("water", 100, false);
    public static final Block field_150353_l = vanilla("lava", 100, false);
    public static final Block field_150480_ab = vanilla("fire", 0, false);
    public static final Block field_150433_aE = vanilla("snow", 0.1F, false);
    public static final Block field_196604_cC = vanilla("snow_block", 0.2F, true);
    public static final Block field_150432_aD = vanilla("ice", 0.5F, true);
    public static final Block field_205164_gk = vanilla("blue_ice", 2.8F, true);
    public static final Block field_185778_de = vanilla("frosted_ice", 0.5F, true);
    public static final Block field_150403_cj = vanilla("packed_ice", 0.5F, true);

    private static Block vanilla(String name, float hardness, boolean solid) {
        // Every block shares one material here, while Minecraft gives each its own.
        AbstractBlock.Properties p = AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(hardness);
        Block block = new Block(solid ? p : p.notSolid()).setRegistryName("minecraft", name);
        net.minecraftforge.registries.ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
