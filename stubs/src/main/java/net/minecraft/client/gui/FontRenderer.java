// Stand-in for Minecraft's font: draws nothing; each character is 6 pixels wide.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        return (int) x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
