// Stand-in for Minecraft's button.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Button extends Widget {

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressable) {
        super(x, y, width, height, title);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
