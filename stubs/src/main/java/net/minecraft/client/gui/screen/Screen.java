// Stand-in for Minecraft's screen: init(mc, width, height) sets it up and adds its widgets.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected Minecraft field_230706_i_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    /**
     * Ignores title, which Minecraft's screen stores.
     */
    protected Screen(ITextComponent title) {
    }

    protected <T extends Widget> T func_230480_a_(T widget) {
        field_230710_m_.add(widget);
        return widget;
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        func_231160_c_();
    }

    public List<Widget> func_231039_at__() {
        return field_230710_m_;
    }

    protected void func_231160_c_() {
    }

    public void func_231023_e_() {
    }

    public void func_231164_f_() {
    }

    public boolean func_231177_au__() {
        return true;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget w : field_230710_m_) w.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}
