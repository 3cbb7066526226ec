/*
 * Client-side screen for a recycler container that draws its panel, slot placeholders and gauges
 * from the recycler's state and turns button presses into network messages. func_231160_c_
 * registers eight buttons, each sending a ServerRecyclerMessage action tagged with the container's
 * position, or a ServerRecyclingBookMessage. Every render call first runs updateButtons, so button
 * flags always follow the latest recycler state and config. func_231023_e_ keeps a local corePower
 * that the smog gauge reads, letting that gauge fade out over later calls after progress stops.
 */
package org.valsatec.minecraft.recycler.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.valsatec.minecraft.recycler.ConfigRecycler;
import org.valsatec.minecraft.recycler.network.PacketHandler;
import org.valsatec.minecraft.recycler.network.ServerRecyclerMessage;
import org.valsatec.minecraft.recycler.network.ServerRecyclingBookMessage;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainer;
import org.valsatec.minecraft.recycler.util.LangKey;

@OnlyIn(Dist.CLIENT)
public class GuiRecycler extends Gui<ContainerRecycler> {
	/**
	 * Warning text colour, parsed once from "#ff0000" in the static block.
	 */
	private static final int C_WARNING;
	/**
	 * Count of func_231023_e_ calls, used only to make corePower drop on every second call.
	 */
	private int coreTick;
	/**
	 * Smog gauge level: reset to getStateBurnMax() while progress is positive, then counted down.
	 */
	private int corePower;

	static {
		C_WARNING =
				Color.func_240745_a_("#ff0000").func_240742_a_();
	}

	public GuiRecycler(ContainerRecycler container, PlayerInventory playerInventory,
			ITextComponent title) {
		super(container, playerInventory, title);
		this.field_146999_f = 234;
		this.field_147000_g = 222;
		this.field_238742_p_ = 8;
		this.field_238743_q_ = 6;
		this.field_238744_r_ = 8;
		// Derived from the height just set: 222 - 94 = 128.
		this.field_238745_s_ = this.field_147000_g - 94;
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		// Paired with the func_197967_a(false) call in func_231164_f_, so the setting holds only
		// while this screen is open.
		this.field_230706_i_.field_195559_v.func_197967_a(true);
		// Order matters: updateButtons addresses these buttons by index in field_230710_m_, 0 for
		// this start button through 6 for the next-recipe button, so reordering the calls changes
		// which rule applies to which button.
		this.func_230480_a_(new ButtonRecycler(this.field_147003_i + Gui.BUTTON1_X, this.field_147009_r + Gui.BUTTON1_Y,
				I18n.func_135052_a(LangKey.BUTTON_START.getKey()),
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.START,
						this.field_147002_h.getPosition()))));
		// Shares the start button's position; updateButtons sets their field_230694_p_ flags to
		// exact opposites.
		this.func_230480_a_(new ButtonRecycler(this.field_147003_i + Gui.BUTTON1_X, this.field_147009_r + Gui.BUTTON1_Y,
				I18n.func_135052_a(LangKey.BUTTON_CANCEL.getKey()),
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.CANCEL,
						this.field_147002_h.getPosition()))));
		this.func_230480_a_(new ButtonRecycler(this.field_147003_i + Gui.BUTTON2_X, this.field_147009_r + Gui.BUTTON2_Y,
				I18n.func_135052_a(LangKey.BUTTON_AUTO.getKey()),
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.TOGGLE_AUTO,
						this.field_147002_h.getPosition())),
				this.field_147002_h.getRecycler()::isStateStartedAutomatically));
		this.func_230480_a_(new ButtonRecycler(this.field_147003_i + Gui.BUTTON3_X, this.field_147009_r + Gui.BUTTON3_Y,
				I18n.func_135052_a(LangKey.BUTTON_TAKE_ALL.getKey()),
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.TAKE_ALL,
						this.field_147002_h.getPosition()))));
		this.func_230480_a_(new ButtonRecycler(this.field_147003_i + Gui.BUTTON4_X, this.field_147009_r + Gui.BUTTON4_Y,
				I18n.func_135052_a(LangKey.BUTTON_ENABLE_RECIPE.getKey()),
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.ENABLE_RECIPE,
						this.field_147002_h.getPosition()))));
		// Shares its position with the enable-recipe button; updateButtons lets at most one of the
		// two have field_230694_p_ set.
		this.func_230480_a_(new ButtonRecycler(this.field_147003_i + Gui.BUTTON4_X, this.field_147009_r + Gui.BUTTON4_Y,
				I18n.func_135052_a(LangKey.BUTTON_REMOVE_RECIPE.getKey()),
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.REMOVE_RECIPE,
						this.field_147002_h.getPosition()))));
		this.func_230480_a_(new ButtonNext(this.field_147003_i + Gui.BUTTON_NEXT_X, this.field_147009_r + Gui.BUTTON_NEXT_Y,
				pressable -> PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.BROWSE_RECIPE,
						this.field_147002_h.getPosition()))));
		// Eighth button, index 7; updateButtons never changes its flags.
		this.func_230480_a_(new ButtonBook(this.field_147003_i + Gui.BUTTON_BOOK_D_X, this.field_147009_r + Gui.BUTTON_BOOK_D_Y,
				pressable -> PacketHandler.sendToServer(new ServerRecyclingBookMessage(ServerRecyclingBookMessage.RecyclingBookAction.RECYCLING_BOOK))));
	}

	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		RecyclerContainer recycler = this.field_147002_h.getRecycler();
		this.field_230706_i_.func_110434_K().func_110577_a(Gui.TEXTURE_RECYCLER_BASE);
		func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f,
				this.field_147000_g);

		// Draws placeholder overlays over recycler slots, mostly only when the slot is empty,
		// choosing the image by which item handler the slot belongs to and which container slot it
		// is.
		for (Slot slot : this.field_147002_h.field_75151_b) {
			if (slot instanceof SlotRecycler) {
				SlotRecycler slotRecycler = (SlotRecycler) slot;
				// The visual slot gets the disabled overlay whenever the recipe is disabled,
				// whether or not it holds an item.
				if (slotRecycler.getItemHandler() == recycler.getInventoryVisual()) {
					if (recycler.isRecipeDisabled()) {
						func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
								this.field_147009_r + slot.field_75221_f, Gui.SLOT_DISABLED_X, Gui.SLOT_DISABLED_Y, 16, 16);
					}
				}

				if (slotRecycler.getItemHandler() == recycler.getInventoryInput()
						&& slot == this.field_147002_h.getItemSlot()) {
					if (slot.func_75211_c().func_190926_b()) {
						func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
								this.field_147009_r + slot.field_75221_f, Gui.W_MARK_ITEM_X, Gui.W_MARK_ITEM_Y, 16, 16);
					}
				}

				if (slotRecycler.getItemHandler() == recycler.getInventoryWorking()) {
					if (slot == this.field_147002_h.getDiskSlot()) {
						if (slot.func_75211_c().func_190926_b()) {
							func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
									this.field_147009_r + slot.field_75221_f, Gui.W_MARK_W0_X, Gui.W_MARK_W0_Y, 16, 16);
						}
					}

					if (slot == this.field_147002_h.getBookSlot()) {
						if (slot.func_75211_c().func_190926_b()) {
							func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
									this.field_147009_r + slot.field_75221_f, Gui.W_MARK_W1_X, Gui.W_MARK_W1_Y, 16, 16);
						}
					}

					if (slot == this.field_147002_h.getBulbSlot()) {
						if (slot.func_75211_c().func_190926_b()) {
							func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
									this.field_147009_r + slot.field_75221_f, Gui.W_MARK_W2_X, Gui.W_MARK_W2_Y, 16, 16);
						}
					}

					if (slot == this.field_147002_h.getFuelSlot()) {
						if (slot.func_75211_c().func_190926_b()) {
							// The empty fuel slot shows one of two placeholders depending on
							// isFuelFlame, matching the flame-or-smog choice below.
							if (recycler.isFuelFlame()) {
								func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
										this.field_147009_r + slot.field_75221_f, Gui.W_MARK_W3_X, Gui.W_MARK_W3_Y, 16, 16);
							} else {
								func_238474_b_(matrixStack, this.field_147003_i + slot.field_75223_e,
										this.field_147009_r + slot.field_75221_f, Gui.W_MARK_W4_X, Gui.W_MARK_W4_Y, 16, 16);
							}
						}
					}
				}
			}
		}

		if (recycler.getRecipeBulbInput() > 0) {
			func_238474_b_(matrixStack, this.field_147003_i + Gui.SPIRAL_TUBE_D_X, this.field_147009_r + Gui.SPIRAL_TUBE_D_Y,
					Gui.SPIRAL_TUBE_S_X, Gui.SPIRAL_TUBE_S_Y, Gui.SPIRAL_TUBE_S_W, Gui.SPIRAL_TUBE_S_H);
		}

		if (recycler.isFuelFlame()) {
			func_238474_b_(matrixStack, this.field_147003_i + Gui.TM_D_X, this.field_147009_r + Gui.TM_D_Y,
					Gui.TM_S_X, Gui.TM_S_Y, Gui.TM_S_W, Gui.TM_S_H);
			func_238474_b_(matrixStack, this.field_147003_i + Gui.FIRE_D_X, this.field_147009_r + Gui.FIRE_D_Y,
					Gui.FIRE_S_X, Gui.FIRE_S_Y, Gui.FIRE_S_W, Gui.FIRE_S_H);
		} else {
			func_238474_b_(matrixStack, this.field_147003_i + Gui.SMOG_D_X, this.field_147009_r + Gui.SMOG_D_Y,
					Gui.SMOG_S_X, Gui.SMOG_S_Y, Gui.SMOG_S_W, Gui.SMOG_S_H);
		}
	}

	@Override
	protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
		super.func_230451_b_(matrixStack, mouseX, mouseY);
		InventoryScreen.func_228187_a_(Gui.UNIT_X, Gui.UNIT_Y, 20,
				this.field_147003_i + Gui.UNIT_X - mouseX, this.field_147009_r + Gui.UNIT_Y - mouseY - 25,
				this.field_230706_i_.field_71439_g);
		RecyclerContainer recycler = this.field_147002_h.getRecycler();
		this.field_230706_i_.func_110434_K().func_110577_a(Gui.TEXTURE_RECYCLER_BASE);
		int p;
		if (recycler.getStateProgress() > 0) {
			// The +1 in the divisor keeps p at or below PROGRESS_S_W and avoids dividing by zero
			// when the max is 0; for example, with a width of 24, progress 12 and max 23 gives 1 +
			// 288 / 24 = 13 pixels.
			p = 1 + recycler.getStateProgress() * Gui.PROGRESS_S_W / (recycler.getStateProgressMax() + 1);
			func_238474_b_(matrixStack, Gui.PROGRESS_D_X, Gui.PROGRESS_D_Y, Gui.PROGRESS_S_X, Gui.PROGRESS_S_Y, p, Gui.PROGRESS_S_H);
		}

		if (recycler.isFuelFlame()) {
			if (recycler.getStateTemperature() > 0) {
				p = 1 + Gui.TM_S_H * recycler.getStateTemperature() / recycler.getStateTemperatureMax();
				// Destination and source y both move up by p while the height is p, so the bar
				// grows upward from a fixed bottom edge.
				func_238474_b_(matrixStack, Gui.TM_D_X, 131 - p, 229, 246 - p, Gui.TM_S_W, p);
			}

			if (recycler.getStateBurn() > 0) {
				p = 1 + Gui.FIRE_LIGHT_S_H * recycler.getStateBurn() / (recycler.getStateBurnMax() + 1);
				func_238474_b_(matrixStack, Gui.FIRE_LIGHT_D_X, 123 - p, Gui.FIRE_LIGHT_S_X, 235 - p, Gui.FIRE_LIGHT_S_W, p);
			}
		} else {
			if (this.corePower > 0) {
				// Reads corePower rather than the live burn state, so after progress stops the
				// smog bar shrinks as func_231023_e_ counts corePower down.
				p = 1 + Gui.SMOG_S_H * this.corePower / (recycler.getStateBurnMax() + 1);
				func_238474_b_(matrixStack, Gui.SMOG_D_X, 125 - p, 182, 238 - p, Gui.SMOG_S_W, p);
			}

			if (recycler.getStateFuel() > 0) {
				p = 1 + Gui.FUEL_S_W * recycler.getStateFuel() / (recycler.getStateFuelMax() + 1);
				func_238474_b_(matrixStack, Gui.FUEL_D_X, Gui.FUEL_D_Y, Gui.FUEL_S_X, Gui.FUEL_S_Y, p, Gui.FUEL_S_H);
			}
		}

		Slot itemSlot = this.field_147002_h.getItemSlot();
		String text;
		// Warns only when the input slot holds items and the recipe needs some; for example, 3
		// items against a need of 8 draws "3/8".
		if (!itemSlot.func_75211_c().func_190926_b() && recycler.getRecipeItemInput() > 0) {
			int count = itemSlot.func_75211_c().func_190916_E();
			if (count < recycler.getRecipeItemInput()) {
				text = count + "/" + recycler.getRecipeItemInput();
				// Centers the text on the 16-pixel slot (x + 8 minus half the text width) and
				// places it 9 pixels above the slot.
				this.field_230712_o_.func_238421_b_(matrixStack, text, Math.round(itemSlot.field_75223_e + 8.0F
						- this.field_230712_o_.func_78256_a(text) / 2.0F),
						Math.round(itemSlot.field_75221_f - 3.0F - 6.0F),
						C_WARNING);
			}
		}

	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_231023_e_() {
		++this.coreTick;
		if (this.field_147002_h != null) {
			// While progress is positive, corePower stays pinned at the burn max; once progress is
			// 0 it loses one every second call, so a burn max of 40 reaches 0 after 80 calls.
			if (this.field_147002_h.getRecycler().getStateProgress() > 0) {
				this.corePower = this.field_147002_h.getRecycler().getStateBurnMax();
			} else if (this.corePower > 0) {
				if (this.coreTick % 2 == 0) {
					--this.corePower;
				}
			}
		}
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// Runs before super so this frame draws the buttons with flags computed from current
		// state.
		this.updateButtons();
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	public boolean func_231177_au__() {
		return false;
	}

	private void updateButtons() {
		Minecraft minecraft = Minecraft.func_71410_x();
		RecyclerContainer recycler = this.field_147002_h.getRecycler();
		ItemStack diskStack = recycler.getDiskStack();
		// Start is blocked when the recipe needs no items, when an available recipe is disabled,
		// or when a disk is required but the disk stack is empty.
		boolean canStart = true;
		if (recycler.getRecipeItemInput() == 0) {
			canStart = false;
		} else if (recycler.isRecipeAvailable() && recycler.isRecipeDisabled()) {
			canStart = false;
		} else if (recycler.getRecipeDiskInput() > 0 && diskStack.func_190926_b()) {
			canStart = false;
		}

		// While the recycler runs on automatic start, the start, cancel and recipe buttons are
		// locked out.
		boolean canControl = recycler.isStateStartedAutomatically() == false;
		// Start's field_230694_p_ is the complement of cancel's below (not canControl, or not
		// started, against canControl and started), so exactly one of the pair has it set.
		this.field_230710_m_.get(0).field_230694_p_ = !canControl || recycler.isStateStarted() == false;
		this.field_230710_m_.get(0).field_230693_o_ = canControl && canStart;
		this.field_230710_m_.get(1).field_230694_p_ = canControl && recycler.isStateStarted();
		this.field_230710_m_.get(1).field_230693_o_ = canControl;
		// The automation button's field_230694_p_ follows the allow_automation config value, and
		// its field_230693_o_ follows the recycler's isStartAutomationEnabled.
		this.field_230710_m_.get(2).field_230694_p_ = ConfigRecycler.general.allow_automation.get();
		this.field_230710_m_.get(2).field_230693_o_ = recycler.isStartAutomationEnabled();
		// Take-all is active when any output slot holds items; with zero output slots allMatch is
		// true, so the button is inactive.
		this.field_230710_m_.get(3).field_230693_o_ = !IntStream
				.range(0, recycler.getInventoryOutput().getSlots()).allMatch(slot -> {
					return recycler.getInventoryOutput().getStackInSlot(slot).func_190926_b();
				});
		// Enable and remove share one position and differ only in isRecipeDisabled, so at most one
		// of the pair is set; both also need the client player's func_195070_dx check to pass.
		this.field_230710_m_.get(4).field_230693_o_ = this.field_230710_m_.get(4).field_230694_p_ =
				minecraft.field_71439_g.func_195070_dx() && recycler.isRecipeAvailable() && recycler.isRecipeDisabled()
						&& canControl;
		this.field_230710_m_.get(5).field_230693_o_ = this.field_230710_m_.get(5).field_230694_p_ =
				minecraft.field_71439_g.func_195070_dx() && recycler.isRecipeAvailable()
						&& recycler.isRecipeDisabled() == false
						&& canControl;
		// The next-recipe button's field_230693_o_ also requires canControl, but its
		// field_230694_p_ only needs an ambiguous, available recipe, so it can have
		// field_230694_p_ set while field_230693_o_ is false during automatic runs.
		this.field_230710_m_.get(6).field_230693_o_ = recycler.isRecipeAmbiguous() && canControl;
		this.field_230710_m_.get(6).field_230694_p_ = recycler.isRecipeAmbiguous()
				&& recycler.isRecipeAvailable();
	}
}
