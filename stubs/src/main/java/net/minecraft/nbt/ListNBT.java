// Stand-in for Minecraft's list tag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed tag types, whereas vanilla's list rejects an element of another type.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    public CompoundNBT func_150305_b(int i) {
        return i < size() && get(i) instanceof CompoundNBT ? (CompoundNBT) get(i) : new CompoundNBT();
    }

    static INBT copy(INBT tag) {
        if (tag instanceof CompoundNBT) return ((CompoundNBT) tag).copy();
        if (!(tag instanceof ListNBT)) return tag;
        ListNBT list = new ListNBT();
        for (INBT t : (ListNBT) tag) list.add(copy(t));
        return list;
    }
}
