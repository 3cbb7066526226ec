/*
 * Client screen for the recycling book container. Its two buttons only ask the server to turn the
 * page, and drawing reads the page numbers and the disabled flag that the container receives. The
 * shown page therefore changes when the server's tracked values arrive, not when a button is
 * pressed.
 */
package org.valsatec.minecraft.recycler.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.valsatec.minecraft.recycler.network.PacketHandler;
import org.valsatec.minecraft.recycler.network.ServerRecyclingBookMessage;

@OnlyIn(Dist.CLIENT)
public class GuiRecyclingBook extends Gui<ContainerRecyclingBook> {
	public GuiRecyclingBook(ContainerRecyclingBook container, PlayerInventory playerInventory, ITextComponent title) {
		super(container, playerInventory, title);
		// This size is also the texture region drawn as the background.
		this.field_146999_f = 192;
		this.field_147000_g = 192;
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		// Each button only sends a message; the page changes on the server and comes back through
		// the container's tracked data.
		this.func_230480_a_(new ButtonRecyclingBook(false, this.field_147003_i + 43, this.field_147009_r + 157,
				pressable -> PacketHandler.sendToServer(new ServerRecyclingBookMessage(ServerRecyclingBookMessage.RecyclingBookAction.PREVIOUS_PAGE))));
		this.func_230480_a_(new ButtonRecyclingBook(true, this.field_147003_i + 116, this.field_147009_r + 157,
				pressable -> PacketHandler.sendToServer(new ServerRecyclingBookMessage(ServerRecyclingBookMessage.RecyclingBookAction.NEXT_PAGE))));
	}

	/**
	 * The page first; a disabled recipe marks what it recycles into as GuiRecycler marks its
	 * preview.
	 */
	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		this.field_230706_i_.func_110434_K().func_110577_a(Gui.TEXTURE_RECYCLER_BOOK);
		func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
		if (this.field_147002_h.isRecipeDisabled()) {
			this.field_230706_i_.func_110434_K().func_110577_a(Gui.TEXTURE_RECYCLER_BASE);
			// The sublist holds slots 1 to 9, the outputs, because the end index 10 is exclusive;
			// slot 0, the recipe item, is never marked.
			for (Slot slot : this.field_147002_h.field_75151_b.subList(1, 10)) {
				func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e, this.field_147009_r + slot.field_75221_f,
						Gui.SLOT_DISABLED_X, Gui.SLOT_DISABLED_Y, 16, 16);
			}
		}
	}

	@Override
	protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
		String text = getPageText();
		// Centres the text by subtracting half its width from half the screen width, 16 pixels
		// down.
		this.field_230712_o_.func_238421_b_(matrixStack, text, this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(text) / 2, 16, 0);
	}

	/**
	 * "page / pages", counting from 1; "0 / 0" for a player without recycling recipes.
	 */
	public String getPageText() {
		// The min caps the first number at the page count: page 0 with pageCount 0 gives "0 / 0",
		// and page 2 of 5 gives "3 / 5".
		return Math.min(this.field_147002_h.getPage() + 1, this.field_147002_h.getPageCount()) + " / " + this.field_147002_h.getPageCount();
	}
}
