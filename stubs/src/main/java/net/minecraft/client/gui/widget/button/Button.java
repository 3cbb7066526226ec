// Stand-in for Minecraft's button: a press runs its pressable.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Button extends Widget {
    private final IPressable pressable;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressable) {
        super(x, y, width, height, title);
        this.pressable = pressable;
    }

    public void func_230930_b_() {
        pressable.onPress(this);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
