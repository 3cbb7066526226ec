package org.valsatec.minecraft.recycler.registry;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecycler;

public class ModContainers
{
	public static final ContainerType<ContainerRecycler> RECYCLER = IForgeContainerType.create(ContainerRecycler::new);

	static
	{
		RECYCLER.setRegistryName(ModRecycler.MOD_ID, "recycler");
	}
}
