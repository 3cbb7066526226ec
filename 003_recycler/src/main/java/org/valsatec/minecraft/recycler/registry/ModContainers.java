/*
 * Makes the container types for the recycler and the recycling book from their container
 * constructors. The static block names them under the mod id; it runs when the class is first
 * used, before the fields are read elsewhere.
 */
package org.valsatec.minecraft.recycler.registry;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecyclingBook;

public class ModContainers
{
	public static final ContainerType<ContainerRecycler> RECYCLER = IForgeContainerType.create(ContainerRecycler::new);
	public static final ContainerType<ContainerRecyclingBook> RECYCLING_BOOK = IForgeContainerType.create(ContainerRecyclingBook::new);

	static
	{
		RECYCLER.setRegistryName(ModRecycler.MOD_ID, "recycler");
		RECYCLING_BOOK.setRegistryName(ModRecycler.MOD_ID, "recycling_book");
	}
}
