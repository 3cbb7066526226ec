// Stand-in for Minecraft's player on the server; client is the game connected as this player.
package net.minecraft.entity.player;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.crafting.RecipeBook;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    private final RecipeBook recipeBook = new RecipeBook();
    public ClientPlayerEntity client;

    public ServerPlayerEntity(World world, String name) {
        super(world, name);
    }

    public RecipeBook func_192037_E() {
        return recipeBook;
    }
}
