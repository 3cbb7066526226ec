// Stand-in for Minecraft's list without nulls.
package net.minecraft.util;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>();
    }
}
