/*
 * Two disk singletons, each with a base speed, a level and a durability used as its maximum
 * damage.
 */
package org.valsatec.minecraft.recycler.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;

import org.valsatec.minecraft.recycler.ModRecycler;

/**
 * The grinding disk. Its level is the highest tool tier harvest level it can grind.
 */
public class ItemDisk extends Item
{
	public static final ItemDisk IRON_DISK = new ItemDisk("iron_disk", 1, 2, 250);
	public static final ItemDisk DIAMOND_DISK = new ItemDisk("diamond_disk", 2, 4, 1561);

	private final float speed;
	private final int level;

	private ItemDisk(String name, float speed, int level, int durability)
	{
		super(new Item.Properties().func_200918_c(durability));
		this.speed = speed;
		this.level = level;
		setRegistryName(ModRecycler.MOD_ID, name);
	}

	public float getSpeedFactor(ItemStack stack)
	{
		// Adds the stack's level of one enchantment to the base speed: the iron disk (speed 1)
		// with that enchantment at level 3 gives 4.
		return speed + EnchantmentHelper.func_82781_a(stack).getOrDefault(Enchantments.field_185305_q, 0);
	}

	public boolean canGrind(ItemStack stack)
	{
		// Items that are not tiered always pass; tiered items pass when their tier's harvest level
		// is at most level, for example 2 for the iron disk.
		return !(stack.func_77973_b() instanceof TieredItem)
				|| ((TieredItem) stack.func_77973_b()).func_200891_e().func_200925_d() <= level;
	}
}
