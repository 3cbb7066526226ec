/*
 * Provides per-player recycler containers, a hex id from hashCode, and teardown.
 */
package org.valsatec.minecraft.recycler.tileentity;

import net.minecraft.entity.player.PlayerEntity;

public interface RecyclerContainerProvider
{
	default String getId()
	{
		return Integer.toHexString(hashCode());
	}

	RecyclerContainer getContainer(PlayerEntity player);

	void destroy();
}
