// Stand-in for Minecraft's render type (the End portal layers by index).
package net.minecraft.client.renderer;

public class RenderType {
    public final int layer;

    private RenderType(int layer) {
        this.layer = layer;
    }

    public static RenderType func_228630_a_(int layer) {
        return new RenderType(layer);
    }
}
