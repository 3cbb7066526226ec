/*
 * Builds the tile entity types of the two recycler blocks, each pairing a tile entity constructor
 * with its block, and names them under the mod id in the static block. The block fields are read
 * when this class initialises, so the types take whatever values those fields hold at that moment.
 */
package org.valsatec.minecraft.recycler.registry;

import net.minecraft.tileentity.TileEntityType;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecycler;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecyclerEnd;

public class ModTileEntityTypes
{
	public static final TileEntityType<TileEntityRecycler> RECYCLER = TileEntityType.Builder
			.func_223042_a(TileEntityRecycler::new, BlockRecycler.RECYCLER).func_206865_a(null);
	public static final TileEntityType<TileEntityRecyclerEnd> RECYCLER_END = TileEntityType.Builder
			.func_223042_a(TileEntityRecyclerEnd::new, BlockRecycler.RECYCLER_END).func_206865_a(null);

	static
	{
		RECYCLER.setRegistryName(ModRecycler.MOD_ID, "recycler");
		RECYCLER_END.setRegistryName(ModRecycler.MOD_ID, "recycler_end");
	}
}
