/*
 * Looks up the recycler controller that serves a given server-side player.
 */
package org.valsatec.minecraft.recycler.tileentity;

import net.minecraft.entity.player.ServerPlayerEntity;

public interface RecyclerControllerProvider
{
	RecyclerController getController(ServerPlayerEntity player);
}
