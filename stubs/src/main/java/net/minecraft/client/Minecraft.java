// Stand-in for Minecraft's client: the player, font, keyboard and texture manager.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final KeyboardListener field_195559_v = new KeyboardListener();
    public final FontRenderer field_71466_p = new FontRenderer();
    public ClientPlayerEntity field_71439_g;
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}
