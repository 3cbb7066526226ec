/*
 * Draws a 23x13 unlabelled page button from Gui.TEXTURE_BOOK. It picks one of four sprites in a
 * 2x2 block starting at (0, 192). isForward selects the row and func_230449_g_ selects the column.
 */
package org.valsatec.minecraft.recycler.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ButtonRecyclingBook extends Button {
	public static final int PAGE_B_H = 13;
	public static final int PAGE_B_W = 23;
	private final boolean isForward;
	
	public ButtonRecyclingBook(boolean forward, int x, int y, IPressable press) {
		super(x, y, PAGE_B_W, PAGE_B_H, new StringTextComponent(""), press);
		this.isForward = forward;
	}

	@Override
	public void func_230431_b_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		GlStateManager.func_227702_d_(1F, 1F, 1F, 1F);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Gui.TEXTURE_BOOK);
		int textureX = 0;
		int textureY = 192;
		// For example, a back button with func_230449_g_ true draws from (0+23, 192+13) = (23,
		// 205).
		if (func_230449_g_()) {
			textureX += PAGE_B_W;
		}

		if (!this.isForward) {
			textureY += PAGE_B_H;
		}
		func_238474_b_(ms, this.field_230690_l_, this.field_230691_m_, textureX, textureY, PAGE_B_W, PAGE_B_H);

	}
}
