/*
 * Builds the recycler's two sound events; each uses one mod-id location as both its sound id and
 * its registry name.
 */
package org.valsatec.minecraft.recycler.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

import org.valsatec.minecraft.recycler.ModRecycler;

public class ModSounds
{
	public static final SoundEvent RECYCLER = create("recycler");
	public static final SoundEvent RECYCLER_WORKING = create("recycler_working");

	private static SoundEvent create(String name)
	{
		return new SoundEvent(new ResourceLocation(ModRecycler.MOD_ID, name)).setRegistryName(ModRecycler.MOD_ID, name);
	}
}
