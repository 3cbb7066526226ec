/*
 * Names the mod's disks item tag, a location made of the mod id and the path disks.
 */
package org.valsatec.minecraft.recycler.registry;

import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;

import org.valsatec.minecraft.recycler.ModRecycler;

public class ModTags
{
	public static class Items
	{
		public static final ITag.INamedTag<Item> disks = ItemTags.func_199901_a(ModRecycler.MOD_ID + ":disks");
	}
}
