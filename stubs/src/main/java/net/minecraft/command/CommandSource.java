// Stand-in for Minecraft's command source: who runs a command, here an entity.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class CommandSource {
    private final Entity entity;

    public CommandSource(Entity entity) {
        this.entity = entity;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        // The game's message is translatable; this stub's is fixed English.
        throw new SimpleCommandExceptionType(() -> "A player is required to run this command here").create();
    }
}
