// Stand-in for Forge's NetworkHooks: opens a container on the server for a player, closing the one
// open before; when a game is connected as that player, it also opens the client's container (from
// its type's factory, with the position as extra data) and that container's screen.
package net.minecraftforge.fml.network;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
    private static int windowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) {
        openGui(player, provider, null);
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, @Nullable BlockPos pos) {
        if (player.field_71070_bA != null) player.func_71053_j();
        Container container = provider.createMenu(++windowId, player.field_71071_by, player);
        if (container == null) return;
        player.field_71070_bA = container;
        if (player.client != null) {
            PacketBuffer extraData = new PacketBuffer();
            if (pos != null) extraData.func_179255_a(pos);
            ScreenManager.open(container.func_216957_a().create(windowId, player.client.field_71071_by, extraData), Minecraft.func_71410_x(), provider.func_145748_c_());
        }
    }
}
