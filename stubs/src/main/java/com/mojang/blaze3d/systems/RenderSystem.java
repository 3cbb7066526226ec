// Stand-in for Blaze3D's render system (no rendering).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Every method here is empty and changes no GL state, unlike the real RenderSystem.
 */
public class RenderSystem {
    public static void color4f(float r, float g, float b, float a) {
    }

    public static void enableBlend() {
    }

    public static void blendFuncSeparate(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
    }

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
    }
}
