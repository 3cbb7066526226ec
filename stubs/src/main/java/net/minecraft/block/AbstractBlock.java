// Stand-in for Minecraft's block base: hardness, solidity, states and the hooks the world calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    final float hardness;
    final boolean solid;

    protected AbstractBlock(AbstractBlock.Properties properties) {
        this.hardness = properties.hardness;
        this.solid = properties.solid;
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    // Drops the tile entity when the block itself changes.
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.func_177230_c() != newState.func_177230_c() && world.func_175625_s(pos) != null) {
            world.removeTileEntity(pos);
        }
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    public TileEntity createTileEntity(BlockState state, net.minecraft.world.IBlockReader world) {
        return null;
    }

    public static class Properties {
        private float hardness;
        private boolean solid = true;

        /**
         * Ignores material, unlike Minecraft, which stores it on the properties.
         */
        public static Properties func_200945_a(Material material) {
            return new Properties();
        }

        /**
         * Sets hardness only, while Minecraft also sets blast resistance to the same value.
         */
        public Properties func_200943_b(float hardness) {
            this.hardness = hardness;
            return this;
        }

        Properties notSolid() {
            solid = false;
            return this;
        }
    }
}
