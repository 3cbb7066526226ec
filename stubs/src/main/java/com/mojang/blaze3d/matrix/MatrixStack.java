// Stand-in for Blaze3D's matrix stack (identity only).
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Matrix4f;

/**
 * Keeps one identity entry and has no push or pop, unlike the real stack.
 */
public class MatrixStack {
    private final Entry last = new Entry();

    public Entry func_227866_c_() {
        return last;
    }

    public static final class Entry {
        private final Matrix4f matrix = new Matrix4f();

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
