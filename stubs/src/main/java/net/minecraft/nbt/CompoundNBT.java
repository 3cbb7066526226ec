// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Supports only int, string, list and compound tags; contains gives false for vanilla's type 99
 * (any number), and getList ignores its type argument, where vanilla returns an empty list on a
 * mismatch.
 */
public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    // Type ids: 3 number, 8 string, 9 list, 10 compound.
    public boolean func_150297_b(String key, int type) {
        INBT t = tags.get(key);
        return type == 3 ? t instanceof IntNBT : type == 8 ? t instanceof StringNBT
                : type == 9 ? t instanceof ListNBT : type == 10 && t instanceof CompoundNBT;
    }

    public INBT func_218657_a(String key, INBT value) {
        return tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, new IntNBT(value));
    }

    public int func_74762_e(String key) {
        INBT t = tags.get(key);
        return t instanceof IntNBT ? ((IntNBT) t).value : 0;
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, new StringNBT(value));
    }

    public String func_74779_i(String key) {
        INBT t = tags.get(key);
        return t instanceof StringNBT ? ((StringNBT) t).value : "";
    }

    public CompoundNBT func_74775_l(String key) {
        INBT t = tags.get(key);
        return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT t = tags.get(key);
        return t instanceof ListNBT ? (ListNBT) t : new ListNBT();
    }

    public CompoundNBT copy() {
        CompoundNBT c = new CompoundNBT();
        tags.forEach((k, v) -> c.tags.put(k, ListNBT.copy(v)));
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
