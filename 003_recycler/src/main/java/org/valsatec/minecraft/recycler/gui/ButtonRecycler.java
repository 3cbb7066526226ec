/*
 * Draws a 56x14 labelled client-side button from the recycler base texture, with a sprite for each
 * of four looks: inactive, toggled on, hovered and normal. The Supplier<Boolean> is polled on
 * every draw, so the on look follows outside state without the button being told. The short
 * constructor supplies one that always returns false, so those buttons never show the on sprite.
 */
package org.valsatec.minecraft.recycler.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ButtonRecycler extends Button {
  /**
   * Each state offset below is added to this origin. For example, the inactive sprite is read from
   * (0+55, 222+13) = (55, 235).
   */
  private static int buttonX = 0, buttonY = 222;
  private static int buttonW = 56, buttonH = 14;
  private static int normalX = 0, normalY = 0;
  private static int onX = 0, onY = 13;
  private static int hoverX = 55, hoverY = 0;
  private static int inactiveX = 55, inactiveY = 13;

  private Supplier<Boolean> toggle;

  ButtonRecycler(int x, int y,
               String title, IPressable pressable) {
    this(x, y, title, pressable, () -> false);
  }

  ButtonRecycler(int x, int y,
             String title, IPressable pressable, Supplier<Boolean> toggle) {
    super(x, y, buttonW, buttonH, new StringTextComponent(title), pressable);
    this.toggle = toggle;
  }

  @Override
  public void func_230431_b_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
    Minecraft mc = Minecraft.func_71410_x();
    mc.func_110434_K().func_110577_a(Gui.TEXTURE_RECYCLER_BASE);
    RenderSystem.color4f(1, 1, 1, 1);
    RenderSystem.enableBlend();
    RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
    RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    int shiftX = normalX, shiftY = normalY;
    // When field_230693_o_ is false, the inactive sprite always wins. Otherwise the toggle is
    // checked before func_230449_g_, so a toggled-on button never shows the hover sprite.
    if (field_230693_o_) {
      if (toggle.get()) {
        shiftX = onX;
        shiftY = onY;
      } else if (func_230449_g_()) {
        shiftX = hoverX;
        shiftY = hoverY;
      }
    } else {
      shiftX = inactiveX;
      shiftY = inactiveY;
    }
    func_238474_b_(ms, field_230690_l_, field_230691_m_, buttonX + shiftX, buttonY + shiftY, buttonW, buttonH);
    func_230441_a_(ms, mc, mouseX, mouseY);
    int textColor = getFGColor();
    // The title is placed at x + buttonW/2 and at y + (field_230689_k_-8)/2, which for a height of
    // 14 is 3 pixels down. field_230695_q_ is scaled to 0-255 and shifted into the top byte of the
    // colour.
    func_238472_a_(ms, mc.field_71466_p, func_230458_i_(), field_230690_l_ + buttonW / 2, field_230691_m_ + (field_230689_k_ - 8) / 2, textColor | MathHelper.func_76123_f(this.field_230695_q_ * 255.0F) << 24);
  }
}
