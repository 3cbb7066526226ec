/*
 * Draws a 7x12 client-side button with no label from the recycler base texture. It chooses one of
 * three sprites laid side by side on row 222, starting at column 145. Pressing is handled by the
 * given IPressable.
 */
package org.valsatec.minecraft.recycler.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ButtonNext extends Button {
  private final static int textureX = 145, textureY = 222;
  private static int buttonW = 7, buttonH = 12;

  ButtonNext(int x, int y, IPressable pressable) {
    super(x, y, buttonW, buttonH, new StringTextComponent(""), pressable);
  }

  @Override
  public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    Minecraft mc = Minecraft.func_71410_x();
    mc.func_110434_K().func_110577_a(Gui.TEXTURE_RECYCLER_BASE);
    // Resets the tint to opaque white before drawing, so a colour left by earlier draws does not
    // tint the sprite.
    RenderSystem.color4f(1, 1, 1, 1);
    RenderSystem.enableBlend();
    RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
    RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    // Here the sprites are buttonW apart horizontally rather than vertically. If field_230693_o_
    // is false, the column is 145+14=159. If func_230989_a_ returns 2, it is 145+7=152. Anything
    // else gives 145.
    int shift = !field_230693_o_ ? buttonW * 2 : func_230989_a_(func_230449_g_()) == 2 ? buttonW : 0;
    func_238474_b_(matrixStack, field_230690_l_, field_230691_m_, textureX + shift, textureY, field_230688_j_, field_230689_k_);
    func_230441_a_(matrixStack, mc, mouseX, mouseY);
  }
}
