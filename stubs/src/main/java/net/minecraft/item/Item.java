// Stand-in for Minecraft's item: stack size, durability, Forge's container item; ids by creation.
package net.minecraft.item;

import net.minecraft.tags.ITag;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private static int nextId;
    private final int id = nextId++;
    private final int maxStackSize;
    private final int maxDamage;
    private final Item containerItem;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.containerItem = properties.containerItem;
    }

    public static int func_150891_b(Item item) {
        // Numbered in creation order here; the game gives the registry id.
        return item.id;
    }

    public boolean func_206844_a(ITag<Item> tag) {
        return tag.func_230235_a_(this);
    }

    public int getItemStackLimit(ItemStack stack) {
        return maxDamage > 0 ? 1 : maxStackSize;
    }

    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    public boolean hasContainerItem(ItemStack stack) {
        return containerItem != null;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
    }

    public String func_77658_a() {
        return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Item containerItem;

        public Properties func_200917_a(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties func_200918_c(int damage) {
            maxDamage = damage;
            return this;
        }

        public Properties containerItem(Item item) {
            containerItem = item;
            return this;
        }
    }
}
