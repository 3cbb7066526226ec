// Stand-in for Minecraft's world: blocks, tile entities (a block that has one gets it when
// placed), players, spawned entities, explosions, redstone power set by the host, and tick();
// a server world's client copy gets the same blocks, as the game's chunk sync gives them.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockReader {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final List<PlayerEntity> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final Set<BlockPos> powered = new HashSet<>();
    public World client;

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

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * Flags are ignored and the result is always true here; Minecraft returns false when nothing
     * changes and uses the flags to pick neighbour and client updates.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (client != null) client.func_180501_a(pos, state, flags);
        BlockState old = func_180495_p(pos);
        blocks.put(pos, state);
        old.func_177230_c().func_196243_a(old, this, pos, state, false);
        if (state.func_177230_c().hasTileEntity(state) && !tileEntities.containsKey(pos)) {
            func_175690_a(pos, state.func_177230_c().createTileEntity(state, this));
        }
        return true;
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tileEntity) {
        tileEntities.put(pos, tileEntity);
        tileEntity.func_226984_a_(this, pos);
    }

    public void removeTileEntity(BlockPos pos) {
        tileEntities.remove(pos);
    }

    /**
     * Power comes only from the powered set, not from nearby redstone as in Minecraft.
     */
    public boolean func_175640_z(BlockPos pos) {
        return powered.contains(pos);
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    /**
     * The explosion is only recorded; unlike Minecraft, no blocks break and no entities are hurt.
     */
    public Explosion func_217385_a(@Nullable Entity entity, double x, double y, double z, float size, Explosion.Mode mode) {
        Explosion explosion = new Explosion(entity, x, y, z, size, mode);
        explosions.add(explosion);
        return explosion;
    }

    /**
     * Plays nothing in this stub.
     */
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public RecipeManager func_199532_z() {
        return recipeManager;
    }

    // One game tick: tickable tile entities tick, then a player's open container that it may no
    // longer use is closed; a connected player's client container gets the server's state and its
    // screen ticks.
    public void tick() {
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof ITickableTileEntity) ((ITickableTileEntity) te).func_73660_a();
        }
        for (PlayerEntity p : players) {
            if (p.field_71070_bA != null && !p.field_71070_bA.func_75145_c(p)) p.func_71053_j();
            ClientPlayerEntity c = p instanceof ServerPlayerEntity ? ((ServerPlayerEntity) p).client : null;
            if (c != null && p.field_71070_bA != null && c.field_71070_bA != null) {
                p.field_71070_bA.copyTo(c.field_71070_bA);
                if (Minecraft.func_71410_x().field_71462_r != null) Minecraft.func_71410_x().field_71462_r.func_231023_e_();
            }
        }
    }
}
