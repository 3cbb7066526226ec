// Stand-in for Minecraft's plain text component.
package net.minecraft.util.text;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        // Unlike Minecraft's, toString gives only the text.
        return text;
    }
}
