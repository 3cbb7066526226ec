// Stand-in for Minecraft's number tags (int, short and byte are all kept as an int here).
package net.minecraft.nbt;

public class IntNBT implements INBT {
    final int value;

    IntNBT(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && java.util.Objects.equals(((IntNBT) o).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
