// Stand-in for Minecraft's text colour.
package net.minecraft.util.text;

public class Color {
    private final int color;

    private Color(int color) {
        this.color = color;
    }

    /**
     * Throws on bad hex, where vanilla returns null.
     */
    public static Color func_240745_a_(String hex) {
        return new Color(Integer.parseInt(hex.substring(1), 16));
    }

    public int func_240742_a_() {
        return color;
    }
}
