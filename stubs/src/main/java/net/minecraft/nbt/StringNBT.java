// Stand-in for Minecraft's string tag.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    final String value;

    StringNBT(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && java.util.Objects.equals(((StringNBT) o).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
