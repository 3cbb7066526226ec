/*
 * Keeps a separate recycler container for each server player who uses this block. Each player's
 * inventories and fuel are stored in that player's persistent data under
 * "recycler:ender_inventory", not in the block. getContainer builds a player's container on first
 * use, loads it from that tag and refreshes its recipe. The per-tick method saves all containers
 * through clean at most once a second, then ticks them. disarm saves and drops one player's
 * container, and destroy saves all of them and clears the map.
 */
package org.valsatec.minecraft.recycler.tileentity;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.registry.ModSounds;
import org.valsatec.minecraft.recycler.registry.ModTileEntityTypes;
import org.valsatec.minecraft.recycler.util.Helper;
import org.valsatec.minecraft.recycler.util.LangKey;

public class TileEntityRecyclerEnd extends TileEntityBase implements RecyclerControllerProvider
{
	/**
	 * Containers are keyed weakly by player, so an entry can disappear once the player object is
	 * no longer reachable.
	 */
	private Map<ServerPlayerEntity, RecyclerContainerEnd> playerData = Collections.synchronizedMap(new WeakHashMap<>());
	/**
	 * Single container used when field_72995_K is set; it has no player and is created on first
	 * request.
	 */
	private RecyclerContainer remoteContainer;
	/**
	 * Set by destroy; it stops ticking and makes canInteract refuse all players.
	 */
	private boolean shutdown;
	/**
	 * Time in milliseconds of the last periodic save, which saveAllIfNeeded uses to space saves
	 * one second apart.
	 */
	private long saveTimestamp;

	@Override
	public RecyclerContainer getContainer(PlayerEntity player)
	{
		// Without a world there is no container, so callers receive null.
		if(this.field_145850_b == null)
		{
			return null;
		}
		else if(this.field_145850_b.field_72995_K)
		{
			if(this.remoteContainer == null)
			{
				this.remoteContainer = this.createRecyclerContainer(null);
			}
			return this.remoteContainer;
		}
		// Here the player is cast to ServerPlayerEntity. The first request loads the new container
		// from persistent data before its recipe is updated, so the recipe sees the loaded
		// inventory; later calls return the same instance.
		return this.playerData.computeIfAbsent((ServerPlayerEntity) player, (p) -> {
			RecyclerContainerEnd pd =  createRecyclerContainer(p);
			ModRecycler.LOGGER.debug("Instance {} engaged by {}", this::getId, p::func_145782_y);
			this.load(pd, p);
			pd.updateRecyclingRecipeFromPlayerRecipeBook(player);
			pd.requestUpdateRecyclingRecipe();
			return pd;
		});
	}

	@Override
	public RecyclerController getController(ServerPlayerEntity player)
	{
		// Gives null for a player who never called getContainer or who has been disarmed.
		return this.playerData.get(player);
	}

	public TileEntityRecyclerEnd()
	{
		super(ModTileEntityTypes.RECYCLER_END);
	}

	@Override
	protected ITextComponent getDefaultName()
	{
		return new TranslationTextComponent("corail_recycler_ne.block.recycler_end");
	}

	/**
	 * Does nothing without a world, when field_72995_K is set, or after destroy; otherwise it
	 * saves when due and then ticks.
	 */
	public void func_73660_a()
	{
		if(this.field_145850_b == null)
		{
			return;
		}
		else if(this.field_145850_b.field_72995_K)
		{
			return;
		}
		else if(this.shutdown)
		{
			return;
		}
		this.saveAllIfNeeded();
		this.tickAll();
	}


	@Override
	public void destroy()
	{
		// Setting the flag first stops further ticks and interaction while the final save runs.
		this.shutdown = true;
		ModRecycler.LOGGER.debug("Instance {} destroyed", this::getId);
		this.saveAll();
		this.playerData.clear();
	}

	private void tickAll()
	{
		this.playerData.forEach((p, pd) -> {
			if(p == null)
			{
				return;
			}
			// A failing container is logged and skipped, so the remaining ones still tick.
			try
			{
				pd.tick();
			}
			catch(Throwable t)
			{
				ModRecycler.LOGGER.warn("Unable to tick the player instance {}", pd);
			}
		});
	}

	private void saveAllIfNeeded()
	{
		// Example: with the last save at 10,000 ms, a call at 10,500 returns early, while one at
		// 11,000 or later saves and stores the new time.
		if(this.saveTimestamp > (System.currentTimeMillis() - 1000L))
		{
			return;
		}
		this.saveTimestamp = System.currentTimeMillis();
		this.saveAll();
	}

	private void saveAll()
	{
		if(this.playerData.size() > 0)
		{
			ModRecycler.LOGGER.debug("Updating {} instances", this.playerData.size());
		}
		this.playerData.forEach((p, pd) -> {
			if(p == null)
			{
				return;
			}
			try
			{
				// The save is handed to clean as a callback, so the container decides whether and
				// when it runs.
				pd.clean(() -> this.save(pd, p));
			}
			catch(Throwable t)
			{
				ModRecycler.LOGGER.warn("Unable to save player inventory: {}", p);
			}
		});
	}

	public void load(RecyclerContainerEnd recycler, ServerPlayerEntity player)
	{
		CompoundNBT inventoryNBT = player.getPersistentData().func_74775_l("recycler:ender_inventory");
		// An empty tag loads nothing, and the container keeps its defaults, including zero fuel.
		if(!inventoryNBT.isEmpty())
		{
			// Each of the three inventories is rebuilt from its own sub-tag through a temporary
			// handler, so the stored slot count may differ from the current one.
			ImmutableMap.of("input", recycler.getInventoryInput(), "output", recycler.getInventoryOutput(), "working", recycler.getInventoryWorking()).forEach((name, handler) -> {
				ItemStackHandler itemStackHandler = new ItemStackHandler();
				itemStackHandler.deserializeNBT(inventoryNBT.func_74775_l(name));
				for(int i = 0; i < itemStackHandler.getSlots(); i++)
				{
					if(i < handler.getSlots())
					{
						// Slots that exist in both are copied directly, replacing the current
						// stack.
						handler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
					}
					else
					{
						// Surplus stored slots are merged into the inventory; anything that still
						// does not fit drops at the block centre, e.g. a block at (10, 64, 5)
						// drops at (10.5, 64.5, 5.5).
						ItemStack itemStack = ItemHandlerHelper.insertItemStacked(handler, itemStackHandler.getStackInSlot(i), false);
						if(!itemStack.func_190926_b())
						{
							InventoryHelper.func_180173_a(this.func_145831_w(), this.func_174877_v().func_177958_n() + 0.5, this.func_174877_v().func_177956_o() + 0.5, this.func_174877_v().func_177952_p() + 0.5, itemStack);
						}
					}
				}
			});
			recycler.fuelLoad = inventoryNBT.func_74762_e("fuelLoad");
			recycler.fuelRest = inventoryNBT.func_74762_e("fuelRest");
		}
	}

	public void save(RecyclerContainerEnd recycler, ServerPlayerEntity player)
	{
		// The existing tag is reused, so keys other than these five survive before it is written
		// back.
		CompoundNBT enderInventory = player.getPersistentData().func_74775_l("recycler:ender_inventory");
		enderInventory.func_218657_a("input", recycler.getInventoryInput().serializeNBT());
		enderInventory.func_218657_a("output", recycler.getInventoryOutput().serializeNBT());
		enderInventory.func_218657_a("working", recycler.getInventoryWorking().serializeNBT());
		enderInventory.func_74768_a("fuelLoad", recycler.fuelLoad);
		enderInventory.func_74768_a("fuelRest", recycler.fuelRest);

		player.getPersistentData().func_218657_a("recycler:ender_inventory", enderInventory);
		ModRecycler.LOGGER.debug("Player data saved");
	}

	private RecyclerContainerEnd createRecyclerContainer(ServerPlayerEntity player)
	{
		return new RecyclerContainerEnd(player);
	}

	/**
	 * Per-player container whose xp, sound and fuel belong to its own player and counters, while
	 * world and position come from the enclosing block.
	 */
	private class RecyclerContainerEnd extends RecyclerContainerBase
	{
		private final ServerPlayerEntity player;
		/**
		 * Units granted by the last fuel item; used as the denominator of the fuel gauge.
		 */
		private int fuelLoad;
		/**
		 * Units left; at 0 the next supplyFuelSlot call tries to take a new fuel item.
		 */
		private int fuelRest;
		private long playRecycleSoundUpdated;

		private RecyclerContainerEnd(ServerPlayerEntity player)
		{
			super(false);
			this.player = player;
		}

		@Override
		public void disarm(ServerPlayerEntity p)
		{
			// The save runs before the entry is removed, so the player's items reach persistent
			// data first.
			this.clean(() -> save(this, p));
			playerData.remove(p);
			ModRecycler.LOGGER.debug("Instance {} disarmed by {}", TileEntityRecyclerEnd.this::getId, p::func_145782_y);
		}

		@Override
		public boolean canInteract(PlayerEntity player)
		{
			if(TileEntityRecyclerEnd.this.shutdown)
			{
				return false;
			}
			else if(this.getPos().func_218138_a(player.func_213303_ch(), true) > 64.0)
			{
				LangKey.MESSAGE_TOO_FAR.sendMessage(player);
				return false;
			}
			return true;
		}

		@Override
		protected void spawnXp(int xp)
		{
			this.getPlayer().func_195068_e(xp);
		}

		@Override
		public World getWorld()
		{
			return TileEntityRecyclerEnd.this.field_145850_b;
		}

		@Override
		public BlockPos getPos()
		{
			return TileEntityRecyclerEnd.this.field_174879_c;
		}

		@Override
		protected ServerPlayerEntity getPlayer()
		{
			return this.player;
		}

		@Override
		protected float getEnergySpeedFactor()
		{
			// With fuel left the factor is 7.5; with none it drops to 0.1.
			if(this.fuelRest > 0)
			{
				return 7.5F;
			}
			return 0.1F;
		}

		@Override
		protected void checkEnergy()
		{
			boolean hasMoreFuel = false;
			if(this.fuelRest > 0)
			{
				// Fuel burns one unit per call, and only while recycleTimeTotal is nonzero.
				if(this.recycleTimeTotal != 0)
				{
					this.fuelRest--;
				}
			}
			else
			{
				// With no fuel left, automatic running is cancelled unless the fuel slot holds an
				// item worth fuel.
				hasMoreFuel = this.getFuelCapacity(this.getFuelStack()) != 0;
				if(!hasMoreFuel)
				{
					this.intentionAuto = false;
					this.setStateStartedAutomatically(false);
				}
			}
			this.setStartAutomationEnabled(this.fuelRest > 0 || hasMoreFuel);
			if(this.fuelLoad > 0)
			{
				// Example: with a state maximum of 100, a load of 1200 and a rest of 300, the
				// gauge shows 25; integer division rounds down.
				this.setStateFuel(this.getStateFuelMax() * this.fuelRest / this.fuelLoad);
			}
			else
			{
				// This also avoids dividing by zero before any fuel has been loaded.
				this.setStateFuel(0);
			}
		}

		@Override
		protected void supplyFuelSlot()
		{
			if(this.fuelRest == 0)
			{
				ItemStack fuelStack = this.getFuelStack();
				ItemStack fuelContainer;

				// Load and rest are set together, so the gauge starts full; a worthless stack
				// leaves both at 0 and nothing is consumed.
				this.fuelRest = this.getFuelCapacity(fuelStack);
				this.fuelLoad = this.fuelRest;
				if(this.fuelRest > 0)
				{
					fuelContainer = null;
					if(!fuelStack.func_190926_b())
					{
						if(fuelStack.hasContainerItem())
						{
							fuelContainer = fuelStack.getContainerItem();
						}
						// One item is consumed. Its container item, if any, goes to the output
						// inventory when there is room, otherwise back into the fuel slot.
						fuelStack.func_190918_g(1);
					}
					if(fuelContainer != null && !fuelContainer.func_190926_b())
					{
						if(Helper.canInsertInInventory(this.getInventoryOutput(), Collections.singletonList(fuelContainer)))
						{
							ItemHandlerHelper.insertItemStacked(this.getInventoryOutput(), fuelContainer, false);
						}
						else
						{
							this.setFuelStack(fuelContainer);
						}
					}
				}
			}
		}

		private int getFuelCapacity(ItemStack stack)
		{
			// Only this item yields fuel (1200 units); any other stack, including an empty one,
			// yields 0.
			if(stack.func_77973_b() == Items.field_151065_br)
			{
				return 1200;
			}
			return 0;
		}

		@Override
		protected void recyclePlaySound()
		{
			// The same one-second spacing as saveAllIfNeeded, applied separately to each
			// container.
			if(this.playRecycleSoundUpdated > System.currentTimeMillis() - 1000L)
			{
				return;
			}
			this.playRecycleSoundUpdated = System.currentTimeMillis();
			// The sound goes through this container's player, and the last argument varies between
			// 0.5 and 1.0.
			this.player.func_213823_a(ModSounds.RECYCLER, SoundCategory.BLOCKS, 0.5F, 0.5F + TileEntityRecyclerEnd.this.field_145850_b.field_73012_v.nextFloat() * 0.5F);
		}
	}
}
