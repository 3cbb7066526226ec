// Stand-in for Minecraft's world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final List<PlayerEntity> players = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        return players;
    }

    public void addPlayer(PlayerEntity player) {
        player.field_70170_p = this;
        players.add(player);
    }
}
