/*
 * Abstract recycler machine core. It holds four item handlers (an input queue, working tools and
 * fuel, output, and a nine-slot preview) and two packed int states that are synced to the client.
 * tick refills the input slot from the backup slots and rebuilds the recipe preview if a handler
 * change flagged it. It then works out whether to start, counts a timer down by the disk's speed
 * factor and, at zero, calls recycle to produce output, consume inputs and damage the disk. A
 * failed completion enters a stale wait, which retries when the input count grows or gives up
 * after a time limit. Subclasses supply the world, position, player, XP spawning and the optional
 * fuel, temperature, energy and sound hooks.
 */
package org.valsatec.minecraft.recycler.tileentity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.valsatec.minecraft.recycler.ConfigRecycler;
import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.capability.EnumSlot;
import org.valsatec.minecraft.recycler.item.ItemDisk;
import org.valsatec.minecraft.recycler.recipe.RecipeHolder;
import org.valsatec.minecraft.recycler.recipe.RecyclingManager;
import org.valsatec.minecraft.recycler.registry.ModTriggers;
import org.valsatec.minecraft.recycler.util.Helper;
import org.valsatec.minecraft.recycler.util.LangKey;

public abstract class RecyclerContainerBase implements RecyclerContainer, RecyclerController
{
	/**
	 * Synced as two 16-bit halves through TrackedData indices 0 and 1; recipeState uses indices 2
	 * and 3 the same way.
	 */
	private int state;
	private int recipeState;

	@Override
	public int getState()
	{
		return state;
	}

	@Override
	public boolean setState(int state)
	{
		// Reports whether the value actually changed, so callers can act only on real changes.
		final boolean result = this.state != state;
		this.state = state;
		return result;
	}

	@Override
	public int getRecipeState()
	{
		return recipeState;
	}

	@Override
	public boolean setRecipeState(int recipeState)
	{
		final boolean result = this.recipeState != recipeState;
		this.recipeState = recipeState;
		return result;
	}

	@Override public IIntArray newTrackedData()
	{
		return new TrackedData();
	}

	/**
	 * Splits each int into a low half (offset 0) and a high half (offset 16), 16 bits wide each,
	 * so both states travel as four tracked values and are rebuilt on write.
	 */
	public class TrackedData implements IIntArray
	{
		@Override
		public int func_221476_a(int index)
		{
			switch (index)
			{
				case 0: return getValue(getState(), 0, 16);
				case 1: return getValue(getState(), 16, 16);
				case 2: return getValue(getRecipeState(), 0, 16);
				case 3: return getValue(getRecipeState(), 16, 16);
			}

			// Unknown indices read as 0, and writes to them are ignored below.
			return 0;
		}

		@Override
		public void func_221477_a(int index, int value)
		{
			switch (index)
			{
				case 0: setState(setValue(getState(), 0, 16, value)); break;
				case 1: setState(setValue(getState(), 16, 16, value)); break;
				case 2: setRecipeState(setValue(getRecipeState(), 0, 16, value)); break;
				case 3: setRecipeState(setValue(getRecipeState(), 16, 16, value)); break;
			}
		}

		@Override
		public int func_221478_a()
		{
			// Four values, matching cases 0 to 3 above.
			return 4;
		}
	}

	public abstract World getWorld();

	public abstract BlockPos getPos();

	/**
	 * Set by the handlers' change callbacks. clean runs its callback once and clears the flag, so
	 * many changes between calls collapse into a single run.
	 */
	private boolean dirty;
	public void clean(Runnable r)
	{
		if (dirty)
		{
			dirty = false;
			r.run();
		}
	}

	public RecyclerContainerBase(boolean fuelFlame)
	{
		// Assigned in the constructor, before any slot checks run; the working handler's
		// isItemValid reads it to choose the fuel and bottle rules.
		this.fuelFlame = fuelFlame;
		ModRecycler.LOGGER.debug("Recycler created {}", this);
		setFuelFlame(fuelFlame);
	}

	/**
	 * Items to recycle
	 * Slot 0: item being recycled
	 * Other slots: backup items
	 */
	private final ItemStackHandler inventoryInput = new ItemStackHandler(1 + 18)
	{
		@Override
		protected void onContentsChanged(int slot)
		{
			World world = getWorld();
			// Changes are only tracked once a world is attached and field_72995_K is false.
			if (world != null && !world.field_72995_K)
			{
				// input
				if (slot == 0)
				{
					requestUpdateRecyclingRecipe();
				}

				dirty = true;
			}
		}
	};

	/**
	 * Input Slot
	 * 0 - disk
	 * 1 - book
	 * 2 - bottle
	 * 3 - fuel
	 */
	private final ItemStackHandler inventoryWorking = new ItemStackHandler(4)
	{
		@Override
		protected void onContentsChanged(int slot)
		{
			World world = getWorld();
			if (world != null && !world.field_72995_K)
			{
				requestUpdateRecyclingRecipe();

				dirty = true;
			}
		}

		@Override
		public boolean isItemValid(int slot, ItemStack stack)
		{
			switch (slot)
			{
				case 0: return EnumSlot.DISK.predicate.test(stack);
				case 1: return EnumSlot.BOOK.predicate.test(stack);
				// Potion bottles are accepted only when the machine does not use flame fuel.
				case 2: return EnumSlot.BOTTLE_EMPTY.predicate.test(stack) || (EnumSlot.BOTTLE_POTION.predicate.test(stack) && !fuelFlame);
				// Which fuel predicate applies depends on fuelFlame.
				case 3: return fuelFlame ? EnumSlot.FUEL_FLAME.predicate.test(stack) : EnumSlot.FUEL_BLAZE.predicate.test(stack);
				default: return false;
			}
		}
	};

	/**
	 * Output Slot
	 */
	private final ItemStackHandler inventoryOutput = new ItemStackHandler(3 * 6)
	{
		@Override
		protected void onContentsChanged(int slot)
		{
			World world = getWorld();
			if (world != null && !world.field_72995_K)
			{
				// output
				dirty = true;
			}
		}
	};

	/**
	 * Holds the recipe output preview
	 */
	private final ItemStackHandler inventoryVisual = new ItemStackHandler(9);

	@Override public ItemStackHandler getInventoryInput() {
		return inventoryInput;
	}

	@Override public ItemStackHandler getInventoryWorking() {
		return inventoryWorking;
	}

	@Override public ItemStackHandler getInventoryOutput() {
		return inventoryOutput;
	}

	@Override public ItemStackHandler getInventoryVisual() {
		return inventoryVisual;
	}

	private boolean fuelFlame;

	/**
	 * recycleTimeTotal of 0 means no cycle is running; while running, recycleTime counts down from
	 * the total to 0.
	 */
	protected int recycleTimeTotal;
	protected int recycleTime;

	/**
	 * Milliseconds a failed completion waits before the item is ejected to output.
	 */
	private long recycleStaleLimit = 1600L;
	private long recycleStaleTimestamp;
	/**
	 * Set by updateRecyclingRecipe when the input count rises after a failure; it permits one
	 * retry.
	 */
	private boolean recycleStaleCondition;

	/**
	 * These throttle slot refills and disk checks to at most one every 500 ms of wall-clock time.
	 */
	private final long supplyItemSlotDelay = 500L;
	private long supplyItemSlotTime;
	private final long supplyDiskSlotDelay = 500L;
	private long supplyDiskSlotTime;

	private void recycleCooldown(ItemStack itemStack, ItemStack diskStack)
	{
		// Starts a new cycle only if none is running and there is an item to recycle.
		recycleCooldownStartIfNeeded(itemStack);

		if (recycleTime > 0)
		{
			recyclePlayWorkingSound();

			ItemDisk itemDisk = null;

			if (diskStack.func_77973_b() instanceof ItemDisk)
				itemDisk = (ItemDisk) diskStack.func_77973_b();

			if (itemDisk != null)
			{
				// Without an ItemDisk the timer does not advance. The cast truncates, so a
				// combined factor of 2.5 subtracts 2 per tick: a 300 total takes 150 ticks.
				float timeFactor = itemDisk.getSpeedFactor(diskStack);
				timeFactor *= getEnergySpeedFactor();

				recycleTime -= (int) timeFactor;

				if (recycleTime < 0)
				{
					recycleTime = 0;
				}
			}
		}

		if (recycleTimeTotal > 0)
		{
			setStateStarted(true);
			// Multiplying before dividing keeps integer precision: with a total of 300 and 120
			// left, progress is max × 180 / 300, which is 60% of max.
			setStateProgress(getStateProgressMax() * (recycleTimeTotal - recycleTime) / recycleTimeTotal);
		}
		else
		{
			setStateStarted(false);
			setStateProgress(0);
		}
	}

	private void recycleCooldownStartIfNeeded(ItemStack itemStack)
	{
		// An active cycle keeps its timer, so the duration is fixed when the cycle starts.
		if (recycleTimeTotal != 0)
		{
			return;
		}

		if (itemStack.func_190926_b())
		{
			return;
		}

		float hardeness = 1.0F;

		if (itemStack.func_77973_b() instanceof BlockItem)
		{
			BlockItem blockItem = (BlockItem) getItemStack().func_77973_b();
			// Block hardness is read with a null world and position.
			hardeness = blockItem.func_179223_d().func_176223_P().func_185887_b(null, null);
		}

		if (itemStack.func_77973_b() instanceof ArmorItem)
		{
			ArmorItem item = (ArmorItem) getItemStack().func_77973_b();
			hardeness = item.func_234657_f_();
		}

		// The floor keeps the duration at least (int)(300 × 0.2) = 60, so a started cycle never
		// has a zero total. Hardness 1.5 gives 450.
		hardeness = Math.max(0.2F, hardeness);

		recycleTime = (int) (300.0F * hardeness);
		recycleTimeTotal = recycleTime;
	}

	protected void recycleReset()
	{
		if (recycleTimeTotal != 0)
		{
			ModRecycler.LOGGER.debug("Process has been reset");
		}

		// Clears the timer, the stale wait and the published progress together, so the next tick
		// starts fresh.
		recycleTime = 0;
		recycleTimeTotal = 0;

		if (recycleStaleTimestamp != 0)
		{
			ModRecycler.LOGGER.debug("Stale process has been reset");
		}

		recycleStaleTimestamp = 0;
		recycleStaleCondition = false;

		setStateStarted(false);
		setStateProgress(0);
	}

	private void recycleComplete(ItemStack itemStack)
	{
		// Proceeds only when a cycle ran and its timer reached zero.
		if (recycleTimeTotal == 0)
		{
			return;
		}

		if (recycleTime != 0)
		{
			return;
		}

		if (recycleStaleTimestamp > 0)
		{
			// If the failure was stamped at time T, this fires on the first tick after T + 1600
			// ms. The whole slot 0 stack then moves to output unchanged, or, if there is no room,
			// the cycle resets and automatic mode turns off.
			if (recycleStaleTimestamp < System.currentTimeMillis() - recycleStaleLimit)
			{
				ModRecycler.LOGGER.debug("Stale process resolution time gone");

				if (Helper.canInsertInInventory(inventoryOutput, Collections.singletonList(itemStack)))
				{
					// The room check used the slot 0 stack, so the whole stack is extracted and
					// inserted here.
					ItemHandlerHelper.insertItemStacked(inventoryOutput, inventoryInput.extractItem(0, inventoryInput.getStackInSlot(0).func_190916_E(), false), false);

					requestUpdateRecyclingRecipe();
				}
				else
				{
					LangKey.MESSAGE_NOT_ENOUGH_OUTPUT_SLOTS.sendMessage(getPlayer());
					recycleReset();
					intentionAuto = false;
				}
			}

			// Without a rise in input count since the failure, it keeps waiting; each retry uses
			// up one stale condition.
			if (!recycleStaleCondition)
			{
				return;
			}

			recycleStaleCondition = false;
		}

		boolean recycled = recycle();

		ModRecycler.LOGGER.debug("Recycling attempt: outcome - {}", recycled ? "OK" : "FAILURE");

		if (recycled)
		{
			recycleReset();
			recyclePlaySound();
		}
		else
		{
			ModRecycler.LOGGER.debug("Stale process detected");

			// The timer stays at zero, so every later tick comes back here and waits for a retry
			// or the timeout.
			recycleStaleTimestamp = System.currentTimeMillis();
			recycleStaleCondition = false;
		}
	}

	protected void recyclePlayWorkingSound()
	{
	}

	protected void recyclePlaySound()
	{
	}

	/**
	 * Перерабатывает предмет
	 *
	 * @return Возвращает перерабатывался ли предмет
	 */
	public boolean recycle()
	{
		// Without a player nothing is recycled and no messages can be sent.
		ServerPlayerEntity player = getPlayer();
		if (player == null)
		{
			return false;
		}

		boolean recycled = false;

		ItemStack itemStack = getItemStack();
		ItemStack diskStack = getDiskStack();
		ItemStack bookStack = getBookStack();
		ItemStack bulbStack = getBulbStack();

		if (!itemStack.func_190926_b() && !diskStack.func_190926_b())
		{
			// The result depends on the player's recipe map as well as the four stacks.
			RecyclingManager.RecycleOutput recycleOutput = RecyclingManager.getInstance().getResultStack(
					new RecyclingManager.RecycleInput(recipes, itemStack, diskStack, bookStack, bulbStack), getWorld());

			// A consumed count of zero means there is no result for these inputs.
			if (recycleOutput.getItemConsumed() != 0)
			{
				// Blocked only when a recipe exists and is disabled.
				if (!recycleOutput.isRecipeAvailable() || !recycleOutput.isRecipeDisabled())
				{
					// Equal stacks are merged first, so the room check sees the real number of
					// output stacks.
					Helper.mergeStackInList(recycleOutput.getItems());

					if (!Helper.canInsertInInventory(inventoryOutput, recycleOutput.getItems()))
					{
						LangKey.MESSAGE_NOT_ENOUGH_OUTPUT_SLOTS.sendMessage(player);
					}
					else if (!recycleOutput.isRecipeAvailable()
							|| (itemStack.func_190916_E() >= recycleOutput.getItemConsumed())
							|| (!intentionAuto && !intentionPower))
					{
						// Reached when there is no matching recipe, when slot 0 holds at least the
						// consumed count, or when neither automatic nor power mode is on. In
						// automatic mode a known recipe therefore waits for a full batch.
						boolean canRecycle = ((ItemDisk)diskStack.func_77973_b()).canGrind(itemStack);
						if (canRecycle)
						{
							boolean loss = false;

							float chance = getLoseChance();
							// This is a percent chance divided by one plus the disk's
							// field_185308_t level. The default 1.5625 at level 3 becomes 1.5625 /
							// 4 ≈ 0.39%.
							chance /= EnchantmentHelper.func_82781_a(diskStack).getOrDefault(Enchantments.field_185308_t, 0) + 1;
							if (Math.random() * 100.0 < chance)
							{
								loss = true;
							}

							// On a loss the outputs are discarded, but inputs are still consumed
							// below.
							if (!loss)
							{
								recycleOutput.getItems().forEach(stack -> ItemHandlerHelper.insertItemStacked(inventoryOutput, stack, false));
							}
							else
							{
								if (player != null)
								{
									ModTriggers.RECYCLE_3.trigger(player);
								}

								LangKey.MESSAGE_LOSS.sendMessage(player);
							}
						}
						else
						{
							// When the disk level is too low, nothing is consumed, though the disk
							// may still take damage below.
							LangKey.MESSAGE_DISK_LEVEL_TOO_LOW.sendMessage(player, itemStack.func_200301_q().getString());
						}

						if (canRecycle)
						{
							// Stacks are shrunk in place, and a slot is set empty once its stack
							// runs out.
							if (recycleOutput.getItemConsumed() > 0)
							{
								itemStack.func_190918_g(recycleOutput.getItemConsumed());
								if (itemStack.func_190926_b())
								{
									setItemStack(ItemStack.field_190927_a);
								}
							}

							if (recycleOutput.getBookConsumed() > 0)
							{
								bookStack.func_190918_g(recycleOutput.getBookConsumed());
								if (bookStack.func_190926_b())
								{
									setBookStack(ItemStack.field_190927_a);
								}
							}

							if (recycleOutput.getBulbConsumed() > 0)
							{
								bulbStack.func_190918_g(recycleOutput.getBulbConsumed());
								if (bulbStack.func_190926_b())
								{
									setBulbStack(ItemStack.field_190927_a);
								}
							}

							if (recycleOutput.getXp() > 0)
							{
								spawnXp(recycleOutput.getXp());
							}
						}

						// Disk damage does not depend on canRecycle. When func_96631_a returns
						// true, the disk slot is cleared and the player is told it broke.
						if (recycleOutput.getDiskConsumed() > 0)
						{
							if (diskStack.func_96631_a(1, Helper.random, player))
							{
								setDiskStack(ItemStack.field_190927_a);

								if (player != null)
								{
									ModTriggers.RECYCLE_2.trigger(player);
								}

								LangKey.MESSAGE_DISK_BROKEN.sendMessage(player);
							}
						}

						if (canRecycle)
						{
							BlockPos pos = getPos();
							// Extra recipe content is dropped into the world at the machine's
							// position.
							recycleOutput.getContent().forEach(s ->
									InventoryHelper.func_180173_a(getWorld(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), s));
						}

						// A loss still counts as recycled, because the inputs were consumed.
						recycled = canRecycle;
					}
				}
			}
		}

		if (recycled)
		{
			if (player != null)
			{
				ModTriggers.RECYCLE_1.trigger(player);
			}

			// The inputs changed, so the preview must be rebuilt on the next tick.
			requestUpdateRecyclingRecipe();
		}

		return recycled;
	}

	protected abstract void spawnXp(int xp);

	/**
	 * Default multiplier on the disk speed factor.
	 */
	protected float getEnergySpeedFactor() {
		return 1;
	}

	protected float getLoseChance() {
		// Compared against Math.random() × 100, so this is a 1.5625% default loss chance.
		return 1.5625F;
	}

	private void supplyItemSlot()
	{
		// Runs only once at least 500 ms have passed since the last run.
		if (supplyItemSlotTime > System.currentTimeMillis() - supplyItemSlotDelay)
		{
			return;
		}

		supplyItemSlotTime = System.currentTimeMillis();

		ItemStack itemStack = getItemStack();

		if (itemStack.func_190926_b())
		{
			// With slot 0 empty, the whole stack from the first non-empty backup slot is moved in,
			// whether or not a cycle is running.
			for (int slotIndex = 1; slotIndex < inventoryInput.getSlots(); slotIndex++)
			{
				ItemStack slotItemStack = inventoryInput.getStackInSlot(slotIndex);

				if (!slotItemStack.func_190926_b())
				{
					inventoryInput.insertItem(0, inventoryInput.extractItem(slotIndex, slotItemStack.func_190916_E(), false), false);

					requestUpdateRecyclingRecipe();

					break;
				}
			}

			return;
		}

		// With an item present but no cycle running, nothing is moved.
		if (recycleTimeTotal != 0)
		{
			if (itemStack.func_190916_E() < itemStack.func_77976_d())
			{
				for (int slotIndex = 1; slotIndex < inventoryInput.getSlots(); slotIndex++)
				{
					ItemStack slotItemStack = inventoryInput.getStackInSlot(slotIndex);

					// While running, slot 0 is topped up one item at a time from a stack that stacks with it.
					if (ItemHandlerHelper.canItemStacksStack(itemStack, slotItemStack))
					{
						inventoryInput.insertItem(0, inventoryInput.extractItem(slotIndex, 1, false), false);
						break;
					}
				}
			}

			return;
		}
	}

	private void supplyDiskSlot()
	{
		if (supplyDiskSlotTime > System.currentTimeMillis() - supplyDiskSlotDelay)
		{
			return;
		}

		supplyDiskSlotTime = System.currentTimeMillis();

		ItemStack diskStack = getDiskStack();
		// An empty disk slot turns automatic mode off, so it will not restart on its own.
		if (diskStack.func_190926_b())
		{
			intentionAuto = false;
		}
	}

	/**
	 * Hook called on each active tick before the timer advances; empty by default.
	 */
	protected void supplyFuelSlot()
	{
	}

	protected void checkIntentionAuto()
	{
		// Automatic state is shown while either the auto or the power intention is set.
		setStateStartedAutomatically(intentionAuto || intentionPower);
	}

	protected void checkIntentionPower()
	{
		setStateStartedAutomatically(intentionAuto || intentionPower);
	}

	/**
	 * Hook called every tick; empty by default.
	 */
	protected void checkTemperature()
	{
	}

	protected void checkEnergy()
	{
	}

	public void tick()
	{
		// Refills come first so that the recipe update in the same tick sees them.
		supplyItemSlot();
		supplyDiskSlot();

		updateRecyclingRecipe();

		checkIntentionPower();
		checkIntentionAuto();
		checkTemperature();
		checkEnergy();

		// When idle, a cycle needs a start intention. A manual start is used up here, while auto
		// or power re-arm it every tick.
		if (recycleTimeTotal == 0)
		{
			if (intentionAuto || intentionPower)
			{
				intention = true;
			}

			if (!intention)
			{
				return;
			}

			intention = false;
		}

		ItemStack diskStack = getDiskStack();
		// A missing disk or item cancels any running cycle.
		if (diskStack.func_190926_b())
		{
			recycleReset();
			return;
		}

		ItemStack itemStack = getItemStack();
		if (itemStack.func_190926_b())
		{
			recycleReset();
			return;
		}

		supplyFuelSlot();

		// The countdown runs before completion, so a timer that reaches zero completes on the same
		// tick.
		recycleCooldown(itemStack, diskStack);
		recycleComplete(itemStack);
	}

	//
	// RECIPES AND MAPPING
	//

	private boolean requireRecipeUpdate = false;

	@Override
	public void requestUpdateRecyclingRecipe()
	{
		// Only sets a flag; tick does the work, so many changes cost a single recompute.
		requireRecipeUpdate = true;
	}

	/**
	 * Slot 0 item and count as they were at the last recipe update, used to detect changes.
	 */
	private transient Item previousItem;
	private transient int previousItemCount;

	public void updateRecyclingRecipe()
	{
		if (!requireRecipeUpdate)
		{
			return;
		}

		requireRecipeUpdate = false;

		RecyclingManager.RecycleOutput recycleOutput = RecyclingManager.getInstance().getResultStack(
			new RecyclingManager.RecycleInput(recipes, getItemStack(), getDiskStack(), getBookStack(), getBulbStack()),
			getWorld()
		);

		// Only slots whose contents differ are written; slots beyond the result count are cleared.
		for (int slotId = 0; slotId < inventoryVisual.getSlots(); slotId++)
		{
			if (slotId < recycleOutput.getItems().size())
			{
				ItemStack outputStack = recycleOutput.getItems().get(slotId);
				ItemStack stackInSlot = inventoryVisual.getStackInSlot(slotId);

				if (!ItemStack.func_77989_b(stackInSlot, outputStack))
				{
					inventoryVisual.setStackInSlot(slotId, outputStack);
				}
			}
			else
			{
				inventoryVisual.setStackInSlot(slotId, ItemStack.field_190927_a);
			}
		}

		setRecipeItemInput(recycleOutput.getItemConsumed());
		setRecipeDiskInput(recycleOutput.getDiskConsumed());
		setRecipeBookInput(recycleOutput.getBookConsumed());
		setRecipeBulbInput(recycleOutput.getBulbConsumed());

		setRecipeAvailable(recycleOutput.isRecipeAvailable());
		setRecipeAmbiguous(recycleOutput.isRecipeAmbiguous());
		setRecipeDisabled(recycleOutput.isRecipeDisabled());

		ModRecycler.LOGGER.debug("Recipe updated");

		// A change of item type, including to or from empty, resets progress.
		if (previousItem != getItemStack().func_77973_b())
		{
			recycleReset();
		}
		else if (recycleOutput.isRecipeAvailable()
				&& (previousItemCount < recycleOutput.getItemConsumed())
				&& (previousItemCount < getItemStack().func_190916_E()))
		{
			recycleStaleCondition = true;
		}

		previousItem = getItemStack().func_77973_b();
		previousItemCount = getItemStack().func_190916_E();
	}

	/**
	 * Per-item recipes loaded from a player's recipe book; LinkedHashMap keeps them in insertion
	 * order.
	 */
	private final Map<Item, RecipeHolder> recipes = new LinkedHashMap<>();
	/**
	 * Entity id of the player whose recipes are loaded; it starts at 0.
	 */
	private int recipesPlayerId;

	public RecipeHolder getRecipeHolder(ItemStack itemStack)
	{
		return recipes.get(itemStack.func_77973_b());
	}

	public void updateRecyclingRecipeFromPlayerRecipeBook(PlayerEntity player)
	{
		recipes.clear();

		// When a different player loads recipes, the running cycle is reset and both automatic
		// intentions are cleared.
		if (recipesPlayerId != player.func_145782_y())
		{
			recycleReset();
			intentionAuto = false;
			intentionPower = false;
		}

		recipesPlayerId = player.func_145782_y();

		RecyclingManager.getInstance().updateRecyclingRecipeFromPlayerRecipeBook(player, recipes);
	}

	protected abstract ServerPlayerEntity getPlayer();

	//
	// ACTIONS
	//

	protected boolean intention;
	/**
	 * intentionAuto persists until it is cancelled, toggled off, the disk slot empties, or an
	 * ejection finds no room; intentionPower is only cleared in this class.
	 */
	protected boolean intentionAuto;
	protected boolean intentionPower;

	@Override
	public void commandStarted()
	{
		// tick uses this flag up when the machine is idle.
		intention = true;

		ModRecycler.LOGGER.debug("Intention - start manually");
	}

	@Override
	public void commandCancelled()
	{
		// Clears the manual and auto intentions but not the power intention.
		intention = false;
		intentionAuto = false;
		recycleReset();

		ModRecycler.LOGGER.debug("Intention - stop");
	}

	@Override
	public void commandStartedPermanently()
	{
		if (ConfigRecycler.general.allow_automation.get())
		{
			// Toggles automatic mode, and only when the configuration allows automation.
			intentionAuto = !intentionAuto;

			ModRecycler.LOGGER.debug("Intention - turn automatic mode {}", intentionAuto ? "on" : "off");
		}
	}

	@Override
	public void commandTakeAll()
	{
		getPlayer().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler ->
		{
			ItemStackHandler inventOutput = getInventoryOutput();

			// Each non-empty output stack is inserted into the player's item handler; anything
			// that does not fit stays in the slot.
			IntStream.range(0, inventOutput.getSlots())
				.filter(slot -> !inventOutput.getStackInSlot(slot).func_190926_b())
				.forEach(slot ->
					inventOutput.setStackInSlot(slot, ItemHandlerHelper.insertItemStacked(handler, inventOutput.getStackInSlot(slot), false)));
		});
	}

	@Override
	public void commandBrowse()
	{
		ItemStack stack = getItemStack();

		if (!stack.func_190926_b())
		{
			RecipeHolder recipeHolder = getRecipeHolder(stack);

			// Acts only when the slot 0 item has an entry in the loaded recipe map.
			if (recipeHolder != null)
			{
				RecyclingManager.getInstance().browseRecipe(getPlayer(), recipeHolder);
				requestUpdateRecyclingRecipe();
			}
		}
	}

	@Override
	public void commandEnable()
	{
		ItemStack stack = getItemStack();

		if (!stack.func_190926_b())
		{
			RecipeHolder recipeHolder = getRecipeHolder(stack);

			if (recipeHolder != null)
			{
				RecyclingManager.getInstance().enableRecipe(recipeHolder);
				// The enabled state changes the result, so the preview is refreshed.
				requestUpdateRecyclingRecipe();
				LangKey.MESSAGE_ADD_RECIPE_SUCCESS.sendMessage(getPlayer());
			}
		}
	}

	@Override
	public void commandRemove()
	{
		ItemStack stack = getItemStack();

		if (!stack.func_190926_b())
		{
			RecipeHolder recipeHolder = getRecipeHolder(stack);

			if (recipeHolder != null)
			{
				RecyclingManager.getInstance().disableRecipe(recipeHolder);
				// The recipe is now disabled, which recycle checks, so the preview is refreshed.
				requestUpdateRecyclingRecipe();
				LangKey.MESSAGE_REMOVE_RECIPE_SUCCESS.sendMessage(getPlayer());
			}
		}
	}
}
