// Stand-in for Minecraft's block state.
package net.minecraft.block;

import java.util.Map;

import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values, BlockState::new);
    }

    public Block func_177230_c() {
        return owner;
    }

    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return owner.hardness;
    }

    public boolean func_200132_m() {
        return owner.solid;
    }
}
