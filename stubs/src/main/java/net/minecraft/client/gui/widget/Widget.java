// Stand-in for Minecraft's GUI widget.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
    protected int field_230688_j_;
    protected int field_230689_k_;
    public int field_230690_l_;
    public int field_230691_m_;
    public boolean field_230693_o_ = true;
    public boolean field_230694_p_ = true;
    protected float field_230695_q_ = 1.0F;
    private final ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Unlike the game, hover state is not worked out from the mouse first.
        if (field_230694_p_) func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
    }

    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_230441_a_(MatrixStack matrixStack, Minecraft minecraft, int mouseX, int mouseY) {
    }

    /**
     * Always false here; the game reports hover or focus.
     */
    public boolean func_230449_g_() {
        return false;
    }

    protected int func_230989_a_(boolean hovered) {
        return !field_230693_o_ ? 0 : hovered ? 2 : 1;
    }

    public ITextComponent func_230458_i_() {
        return message;
    }

    public int getFGColor() {
        return field_230693_o_ ? 16777215 : 10526880;
    }
}
