/*
 * Defines four advancement triggers that carry no conditions of their own, and hands them to the
 * game's criteria triggers in register(). Each trigger is keyed by a mod-id location. Reading a
 * criterion ignores its JSON and keeps only the player predicate. trigger(player) passes a test
 * that accepts every instance, so any listening advancement that uses that id is met for that
 * player.
 */
package org.valsatec.minecraft.recycler.registry;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.criterion.AbstractCriterionTrigger;
import net.minecraft.advancements.criterion.CriterionInstance;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.util.ResourceLocation;

import org.valsatec.minecraft.recycler.ModRecycler;

public class ModTriggers
{
	/** An item was recycled. */
	public static final Trigger RECYCLE_1 = new Trigger("recycle_1");
	/** A disk broke. */
	public static final Trigger RECYCLE_2 = new Trigger("recycle_2");
	/** An item was lost. */
	public static final Trigger RECYCLE_3 = new Trigger("recycle_3");
	/** The recycler exploded. */
	public static final Trigger RECYCLE_4 = new Trigger("recycle_4");

	public static void register()
	{
		CriteriaTriggers.func_192118_a(RECYCLE_1);
		CriteriaTriggers.func_192118_a(RECYCLE_2);
		CriteriaTriggers.func_192118_a(RECYCLE_3);
		CriteriaTriggers.func_192118_a(RECYCLE_4);
	}

	public static class Trigger extends AbstractCriterionTrigger<Trigger.Instance>
	{
		private final ResourceLocation id;

		/**
		 * Package-private, so new triggers can only be made from inside this package.
		 */
		Trigger(String name)
		{
			this.id = new ResourceLocation(ModRecycler.MOD_ID, name);
		}

		@Override
		public ResourceLocation func_192163_a()
		{
			return id;
		}

		@Override
		protected Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate player, ConditionArrayParser parser)
		{
			return new Instance(id, player);
		}

		public void trigger(ServerPlayerEntity player)
		{
			func_235959_a_(player, instance -> true);
		}

		public static class Instance extends CriterionInstance
		{
			Instance(ResourceLocation id, EntityPredicate.AndPredicate player)
			{
				super(id, player);
			}
		}
	}
}
