// Stand-in for Minecraft's formattable text component.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
}
