// Stand-in for Minecraft's buffer builder: keeps each vertex as {x, y, z, red, green, blue, alpha}
// (the matrices are identity) so that what was drawn can be read back.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Matrix4f;

public class BufferBuilder implements IVertexBuilder {
    public final List<float[]> vertices = new ArrayList<>();
    private final float[] next = new float[7];

    @Override
    public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        next[0] = x;
        next[1] = y;
        next[2] = z;
        return this;
    }

    @Override
    public IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
        next[3] = red;
        next[4] = green;
        next[5] = blue;
        next[6] = alpha;
        return this;
    }

    @Override
    public void func_181675_d() {
        vertices.add(next.clone());
    }
}
