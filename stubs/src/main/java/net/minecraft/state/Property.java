// Stand-in for Minecraft's block state property.
package net.minecraft.state;

/**
 * Carries a default value, which vanilla properties lack.
 */
public class Property<T extends Comparable<T>> {
    private final String name;
    final T defaultValue;

    protected Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
