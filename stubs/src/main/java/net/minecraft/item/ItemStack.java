// Stand-in for Minecraft's item stack: item, count and NBT (damage, custom name and enchantments
// live in the NBT as in the game).
package net.minecraft.item;

import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int n) {
        count += n;
    }

    public void func_190918_g(int n) {
        count -= n;
    }

    public int func_77976_d() {
        return func_190926_b() ? 64 : item.getItemStackLimit(this);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public boolean hasContainerItem() {
        return !func_190926_b() && item.hasContainerItem(this);
    }

    public ItemStack getContainerItem() {
        return item.getContainerItem(this);
    }

    public int func_77958_k() {
        return item.getMaxDamage(this);
    }

    public boolean func_77984_f() {
        return !func_190926_b() && func_77958_k() > 0;
    }

    public int func_77952_i() {
        return tag == null ? 0 : tag.func_74762_e("Damage");
    }

    // Adds amount to the damage; true when that breaks the item.
    public boolean func_96631_a(int amount, Random random, @Nullable ServerPlayerEntity player) {
        // Unlike the game, Unbreaking never cancels any damage, and random and player are ignored.
        if (!func_77984_f()) return false;
        int damage = func_77952_i() + amount;
        func_196082_o().func_74768_a("Damage", damage);
        return damage >= func_77958_k();
    }

    public boolean func_82837_s() {
        return tag != null && tag.func_74775_l("display").func_150297_b("Name", 8);
    }

    public ItemStack func_200302_a(@Nullable ITextComponent name) {
        CompoundNBT display = func_196082_o().func_74775_l("display");
        // The game removes the name when it is null; this stub always writes it.
        display.func_74778_a("Name", ITextComponent.Serializer.func_150696_a(name));
        tag.func_218657_a("display", display);
        return this;
    }

    public ITextComponent func_200301_q() {
        if (func_82837_s()) return ITextComponent.Serializer.func_240643_a_(tag.func_74775_l("display").func_74779_i("Name"));
        return new TranslationTextComponent(func_190926_b() ? "block.minecraft.air" : item.func_77658_a());
    }

    public void func_77966_a(net.minecraft.enchantment.Enchantment enchantment, int level) {
        java.util.Map<net.minecraft.enchantment.Enchantment, Integer> map = net.minecraft.enchantment.EnchantmentHelper.func_82781_a(this);
        // Unlike the game, which always appends a new entry to Enchantments, this replaces an
        // existing level of the same enchantment and, on an enchanted book, writes
        // StoredEnchantments.
        map.put(enchantment, level);
        net.minecraft.enchantment.EnchantmentHelper.func_82782_a(map, this);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.item == b.item && a.count == b.count && Objects.equals(a.tag, b.tag);
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", item.getRegistryName().toString());
        // The game writes Count as a byte; here it stays an int.
        nbt.func_74768_a("Count", count);
        if (tag != null) nbt.func_218657_a("tag", tag.copy());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null) return field_190927_a;
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"));
        if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag").copy();
        return stack;
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + (func_190926_b() ? "air" : item.getRegistryName());
    }
}
