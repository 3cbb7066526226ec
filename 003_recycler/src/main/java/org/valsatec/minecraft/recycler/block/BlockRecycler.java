/*
 * One block class serves both recycler blocks. Each instance carries a supplier for its tile
 * entity and starts in the state with ENABLED false. A right-click on the server opens the screen
 * from the tile entity, and placing a named stack copies the name onto it. Replacing the block
 * with a different block calls destroy on the tile entity before the default removal.
 */
package org.valsatec.minecraft.recycler.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.tileentity.TileEntityBase;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecycler;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecyclerEnd;

public class BlockRecycler extends Block
{
	/**
	 * True while the recycler burns fuel.
	 */
	public static final BooleanProperty ENABLED = BooleanProperty.func_177716_a("enabled");

	/**
	 * Both blocks are created when the class loads; the supplier decides which tile entity each
	 * one creates.
	 */
	public static final BlockRecycler RECYCLER = new BlockRecycler("recycler", TileEntityRecycler::new);
	public static final BlockRecycler RECYCLER_END = new BlockRecycler("recycler_end", TileEntityRecyclerEnd::new);

	private final Supplier<TileEntityBase> tileEntity;

	private BlockRecycler(String name, Supplier<TileEntityBase> tileEntity)
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(3.5F));
		this.tileEntity = tileEntity;
		setRegistryName(ModRecycler.MOD_ID, name);
		// The default state starts with ENABLED false. This works only because the state builder
		// below adds the property.
		func_180632_j(func_176194_O().func_177621_b().func_206870_a(ENABLED, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(ENABLED);
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		// Each placement gets a new tile entity from the supplier.
		return tileEntity.get();
	}

	/**
	 * Opens the screen only when the tile entity gives this player a container.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		// The screen opens only on the server side, as the cast to ServerPlayerEntity below
		// requires; both sides return SUCCESS.
		if (!world.field_72995_K)
		{
			TileEntity te = world.func_175625_s(pos);
			// A player whom getContainer refuses gets no screen, but the click still counts as
			// handled.
			if (te instanceof TileEntityBase && ((TileEntityBase) te).getContainer(player) != null)
			{
				NetworkHooks.openGui((ServerPlayerEntity) player, (TileEntityBase) te, pos);
			}
		}
		return ActionResultType.SUCCESS;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
		TileEntity te = world.func_175625_s(pos);
		// The name is set only when the stack passes this check and the tile entity is a
		// TileEntityBase; otherwise the tile entity keeps its state.
		if (stack.func_82837_s() && te instanceof TileEntityBase)
		{
			((TileEntityBase) te).setCustomName(stack.func_200301_q());
		}
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		TileEntity te = world.func_175625_s(pos);
		// destroy runs only when the old and new states belong to different blocks, so a change of
		// ENABLED alone keeps the tile entity.
		if (state.func_177230_c() != newState.func_177230_c() && te instanceof TileEntityBase)
		{
			((TileEntityBase) te).destroy();
		}
		super.func_196243_a(state, world, pos, newState, isMoving);
	}
}
