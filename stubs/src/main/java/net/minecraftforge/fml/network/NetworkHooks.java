// Stand-in for Forge's NetworkHooks: opens a container on the server for a player.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
    private static int windowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
        Container container = provider.createMenu(++windowId, player.field_71071_by, player);
        if (container != null) player.field_71070_bA = container;
    }
}
