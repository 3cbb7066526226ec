/*
 * Declares an abstract generic base screen for container GUIs, together with a shared set of
 * texture locations and integer layout constants. The constructor passes the container, player
 * inventory and title straight to ContainerScreen and adds no state of its own. All constants are
 * package-private static finals, so only classes in this package can read them. The type parameter
 * T fixes which Container subtype a concrete screen works with.
 */
package org.valsatec.minecraft.recycler.gui;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Being abstract, this class can only be created through a subclass that completes
 * ContainerScreen.
 */
public abstract class Gui<T extends Container> extends ContainerScreen<T>
{
    /**
     * All three arguments go to the superclass unchanged, with no checks on them.
     */
    public Gui(T screenContainer, PlayerInventory inv, ITextComponent titleIn)
    {
        super(screenContainer, inv, titleIn);
    }

    /**
     * The two-argument ResourceLocation sets the namespace explicitly, so these three textures
     * resolve under that namespace rather than the default one.
     */
    static final ResourceLocation TEXTURE_RECYCLER_BOOK = new ResourceLocation("corail_recycler_ne", "textures/gui/book.png");
    static final ResourceLocation TEXTURE_RECYCLER_BASE = new ResourceLocation("corail_recycler_ne", "textures/gui/recycler_base.png");
    static final ResourceLocation TEXTURE_RECYCLER = new ResourceLocation("corail_recycler_ne", "textures/gui/recycler.png");
    /**
     * The one-argument form uses the default minecraft namespace. TEXTURE_RECYCLER_BOOK has the
     * same path but a different namespace, so the two refer to different assets.
     */
    static final ResourceLocation TEXTURE_BOOK = new ResourceLocation("textures/gui/book.png");
    static final ResourceLocation TEXTURE_BAR = new ResourceLocation("textures/gui/bars.png");

    /**
     * Each int here is a compile-time constant, and Java inlines those into classes that read
     * them. After a value changes, those classes must be recompiled to see it.
     */
    static final int UNIT_X = 80;
    static final int UNIT_Y = 59;

    /**
     * BUTTON1 to BUTTON3 share X 172 and step down by 18 (141, 159, 177). BUTTON4 sits 22 below
     * BUTTON3, at 199.
     */
    static final int BUTTON1_X = 172;
    static final int BUTTON1_Y = 141;

    static final int BUTTON2_X = 172;
    static final int BUTTON2_Y = 159;

    static final int BUTTON3_X = 172;
    static final int BUTTON3_Y = 177;

    static final int BUTTON4_X = 172;
    static final int BUTTON4_Y = 199;

    static final int BUTTON_NEXT_X = 106;
    static final int BUTTON_NEXT_Y = 20;

    static final int BUTTON_BOOK_S_X = 234;
    static final int BUTTON_BOOK_S_Y = 139;

    static final int BUTTON_BOOK_D_X = 149;
    static final int BUTTON_BOOK_D_Y = 71;

    /**
     * The _S_ groups carry a width and height as well as X and Y, while the _D_ groups carry only
     * X and Y. For example, PROGRESS spans 115 to 144 horizontally.
     */
    static final int PROGRESS_S_X = 115;
    static final int PROGRESS_S_Y = 222;
    static final int PROGRESS_S_W = 29;
    static final int PROGRESS_S_H = 12;
    static final int PROGRESS_D_X = 139;
    static final int PROGRESS_D_Y = 92;

    static final int INVENTORY_I_X1 = 115;
    static final int INVENTORY_I_Y1 = 89;
    static final int INVENTORY_I_X2 = 7;
    static final int INVENTORY_I_Y2 = 17;
    static final int INVENTORY_V_X = 115;
    static final int INVENTORY_V_Y = 17;
    static final int INVENTORY_O_X = 173;
    static final int INVENTORY_O_Y = 17;
    static final int INVENTORY_P_X = 7;
    static final int INVENTORY_P_Y1 = 197;
    static final int INVENTORY_P_Y2 = 139;

    static final int INVENTORY_W0_X = 91;
    static final int INVENTORY_W0_Y = 107;
    static final int INVENTORY_W1_X = 67;
    static final int INVENTORY_W1_Y = 107;
    static final int INVENTORY_W2_X = 67;
    static final int INVENTORY_W2_Y = 89;
    static final int INVENTORY_W3_X = 139;
    static final int INVENTORY_W3_Y = 107;

    /**
     * The W_MARK entries share X 237 and step Y by 18, from 0 to 90.
     */
    static final int W_MARK_ITEM_X = 237;
    static final int W_MARK_ITEM_Y = 0;
    static final int W_MARK_W0_X = 237;
    static final int W_MARK_W0_Y = 18;
    static final int W_MARK_W1_X = 237;
    static final int W_MARK_W1_Y = 36;
    static final int W_MARK_W2_X = 237;
    static final int W_MARK_W2_Y = 54;
    static final int W_MARK_W3_X = 237;
    static final int W_MARK_W3_Y = 72;
    static final int W_MARK_W4_X = 237;
    static final int W_MARK_W4_Y = 90;

    static final int SLOT_DISABLED_X = 112;
    static final int SLOT_DISABLED_Y = 234;

    static final int SPIRAL_TUBE_S_X = 130;
    static final int SPIRAL_TUBE_S_Y = 234;
    static final int SPIRAL_TUBE_S_W = 41;
    static final int SPIRAL_TUBE_S_H = 20;
    static final int SPIRAL_TUBE_D_X = 75;
    static final int SPIRAL_TUBE_D_Y = 84;

    static final int FIRE_S_X = 195;
    static final int FIRE_S_Y = 222;
    static final int FIRE_S_W = 14;
    static final int FIRE_S_H = 14;
    static final int FIRE_D_X = 117;
    static final int FIRE_D_Y = 110;

    static final int FIRE_LIGHT_S_X = 209;
    static final int FIRE_LIGHT_S_Y = 222;
    static final int FIRE_LIGHT_S_W = 13;
    static final int FIRE_LIGHT_S_H = 13;
    /**
     * FIRE_LIGHT_D uses the same point as FIRE_D (117, 110), while its width and height are one
     * less (13 against 14).
     */
    static final int FIRE_LIGHT_D_X = 117;
    static final int FIRE_LIGHT_D_Y = 110;

    static final int SMOG_S_X = 170;
    static final int SMOG_S_Y = 222;
    static final int SMOG_S_W = 12;
    static final int SMOG_S_H = 16;
    static final int SMOG_D_X = 118;
    static final int SMOG_D_Y = 109;

    static final int FUEL_S_X = 174;
    static final int FUEL_S_Y = 239;
    static final int FUEL_S_W = 18;
    static final int FUEL_S_H = 4;
    static final int FUEL_D_X = 115;
    static final int FUEL_D_Y = 126;

    /**
     * TM is the only group taller than it is wide: 7 wide and 24 high.
     */
    static final int TM_S_X = 222;
    static final int TM_S_Y = 222;
    static final int TM_S_W = 7;
    static final int TM_S_H = 24;
    static final int TM_D_X = 162;
    static final int TM_D_Y = 107;
}
