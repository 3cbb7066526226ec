// Stand-in for Minecraft's player on the client: may use command blocks when its server player may.
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
    private final ServerPlayerEntity server;

    public ClientPlayerEntity(World world, ServerPlayerEntity server) {
        super(world, server.func_200200_C_().getString());
        this.server = server;
    }

    @Override
    public boolean func_195070_dx() {
        return server.func_195070_dx();
    }
}
