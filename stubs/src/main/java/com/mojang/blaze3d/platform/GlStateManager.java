// Stand-in for Blaze3D's GL state (no rendering).
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void func_227702_d_(float r, float g, float b, float a) {
    }

    public enum SourceFactor {
        SRC_ALPHA, ONE
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA, ZERO
    }
}
