// Stand-in for Minecraft's block.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block extends AbstractBlock {
    private final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        stateContainer = builder.create(BlockState::new);
        defaultState = stateContainer.func_177621_b();
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return stateContainer;
    }

    protected final void func_180632_j(BlockState state) {
        defaultState = state;
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
