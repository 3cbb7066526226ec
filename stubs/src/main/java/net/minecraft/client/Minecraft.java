// Stand-in for Minecraft's client: the player, its world, the open screen, font, keyboard and
// texture manager. connect() joins a server player as the game does when it logs in.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final KeyboardListener field_195559_v = new KeyboardListener();
    public final FontRenderer field_71466_p = new FontRenderer();
    public ClientPlayerEntity field_71439_g;
    public World field_71441_e;
    public Screen field_71462_r;
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    // Blocks placed in the server world from now on are placed in the client world too.
    public void connect(ServerPlayerEntity player) {
        field_71441_e = new World(true);
        player.field_70170_p.client = field_71441_e;
        field_71439_g = player.client = new ClientPlayerEntity(field_71441_e, player);
        field_71441_e.addPlayer(field_71439_g);
        field_71462_r = null;
        SimpleChannel.connectedPlayer = player;
    }
}
