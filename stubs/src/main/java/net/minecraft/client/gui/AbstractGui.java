// Stand-in for Minecraft's GUI drawing helpers (no drawing).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

/**
 * Both methods draw nothing, unlike Minecraft's helpers.
 */
public abstract class AbstractGui {
    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
    }

    public static void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
    }
}
