/*
 * Runs the recycler block. An inner container subclass builds on RecyclerContainerBase, adding
 * fuel burning, a temperature model that can start fires and cause an explosion, throttled sounds
 * and player engagement checks. The outer block entity ticks that container on the server only and
 * decides through playerIn which player may use it. It also exposes the three item handlers by
 * side, saves and loads them together with temperature and burn time, and drops their contents
 * when destroyed. Items that find no slot while loading are held until the first server tick drops
 * them above the block.
 */
package org.valsatec.minecraft.recycler.tileentity;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.registry.ModSounds;
import org.valsatec.minecraft.recycler.registry.ModTileEntityTypes;
import org.valsatec.minecraft.recycler.registry.ModTriggers;
import org.valsatec.minecraft.recycler.util.Helper;
import org.valsatec.minecraft.recycler.util.LangKey;

public class TileEntityRecycler extends TileEntityBase implements RecyclerControllerProvider
{
    // auth
    private int playerIn;
    /**
     * Entity id of the last engaged player. Unlike playerIn, disarm never clears it, so getPlayer
     * can still find that player after they leave the menu; 0 in either field means nobody.
     */
    private int lastPlayerIn;

    /**
     * A non-static inner class, so each method reads the world, position and engagement fields of
     * its enclosing block entity.
     */
    private final class RecyclerContainer extends RecyclerContainerBase
    {
        private RecyclerContainer() {
            super(true);
        }

        @Override
        public World getWorld() {
            return TileEntityRecycler.this.func_145831_w();
        }

        @Override
        public BlockPos getPos() {
            return TileEntityRecycler.this.func_174877_v();
        }

        @Override
        protected float getLoseChance() {
            // Hotter machines lose more: at temperature 255 this adds about 0.89 to the base
            // chance.
            return super.getLoseChance() + getTermalFactor();
        }

        @Override
        protected void spawnXp(int xp) {
            BlockPos pos = this.getPos();
            // The orb appears at the centre of the block, 0.5 in from each coordinate.
            TileEntityRecycler.this.field_145850_b.func_217376_c(new ExperienceOrbEntity(TileEntityRecycler.this.field_145850_b,
                    pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, xp));
        }

        @Override
        protected void checkIntentionPower() {
            // The power intention is refreshed from func_175640_z at the block position before the
            // base class check runs.
            this.intentionPower = TileEntityRecycler.this.field_145850_b.func_175640_z(this.getPos());
            super.checkIntentionPower();
        }

        /**
         * Heat level, kept between 0 and temperatureMax minus 1 (0 to 255) and saved with the
         * block.
         */
        private int temperature;
        private int temperatureMax = 256;
        /**
         * Heat removed each time checkHeatEmission manages to start a fire.
         */
        private final int quant = 8;
        /**
         * Wall-clock milliseconds, not ticks, throttling the one-second exchange step and the
         * half-second emission step.
         */
        private long temperatureDTimestamp;
        private long temperatureUTimestamp;
        /**
         * The 27 positions of the 3x3x3 cube centred on the block, the block itself included;
         * built on the first emission attempt.
         */
        private List<BlockPos> surrounding;

        @Override
        protected void checkTemperature() {

            if (this.temperatureDTimestamp < System.currentTimeMillis() - 1000) {
                this.temperatureDTimestamp = System.currentTimeMillis();
                // every second: heat exchange with the neighbouring blocks
                if (this.temperature > 0) {
                    // Each of the six face neighbours goes through independent checks, so a block
                    // in the first group also reaches the last if-chain and can lose 1 more.
                    // Example: six neighbours of the type tested at 196 take away 12 per second;
                    // burning fuel and recycling add back 1 each.
                    for (BlockPos p : new BlockPos[]{this.getPos().func_177978_c(), this.getPos().func_177974_f(),
                            this.getPos().func_177968_d(), this.getPos().func_177976_e(), this.getPos().func_177984_a(),
                            this.getPos().func_177977_b()}) {
                        BlockState blockState = TileEntityRecycler.this.field_145850_b.func_180495_p(p);
                        if (blockState.func_177230_c() == Blocks.field_150433_aE
                                || blockState.func_177230_c() == Blocks.field_196604_cC
                                || blockState.func_177230_c() == Blocks.field_150432_aD
                                || blockState.func_177230_c() == Blocks.field_205164_gk
                                || blockState.func_177230_c() == Blocks.field_185778_de
                                || blockState.func_177230_c() == Blocks.field_150403_cj) {
                            this.temperature -= 4;
                        }
                        if (blockState.func_177230_c() == Blocks.field_150355_j) {
                            this.temperature -= 3;
                        }
                        if (blockState.func_177230_c() == Blocks.field_150350_a) {
                            this.temperature -= 2;
                        } else if (blockState.func_177230_c() == Blocks.field_150353_l) {
                            ++this.temperature;
                        } else if (!blockState.func_200132_m()) {
                            --this.temperature;
                        }
                    }
                }
                // Heating is applied even at temperature 0, because the neighbour loop only runs
                // above 0.
                if (this.fuelBurnTime > 0) {
                    ++this.temperature;
                }
                if (this.recycleTimeTotal != 0) {
                    ++this.temperature;
                }
                if (this.temperature < 0) {
                    this.temperature = 0;
                }
            }
            // every half second: heat emission and overheating
            if (this.temperatureUTimestamp < System.currentTimeMillis() - 500) {
                this.temperatureUTimestamp = System.currentTimeMillis();
                // With no engaged or last player online, the recycling is reset and the method
                // returns before the final cap and the state update.
                PlayerEntity player = this.getPlayer();
                if (player == null) {
                    this.recycleReset();
                    return;
                }
                if (this.recycleTimeTotal != 0) {
                    // A fire is attempted only while recycling and only when at least quant heat
                    // is available to spend.
                    if (this.temperature >= this.quant && this.checkHeatEmission()) {
                        this.temperature -= this.quant;
                    }
                    this.checkHeatExplosion(this.temperature);
                }
                if (this.temperature < 0) {
                    this.temperature = 0;
                }
            }
            // The cap at 255 is applied at the end of each call that gets past the player check,
            // so checkHeatExplosion only sees higher values reached earlier in the same call.
            if (this.temperature > this.temperatureMax - 1) {
                this.temperature = this.temperatureMax - 1;
            }
            // The temperature is scaled by integer division: with a state maximum of 4,
            // temperature 200 gives 4*200/256 = 3. The debug line is logged only when
            // setStateTemperature returns true.
            if (this.setStateTemperature(this.getStateTemperatureMax() * this.temperature / this.temperatureMax)) {
                ModRecycler.LOGGER.debug("Update state: temperature - {}", this.temperature);
            }
        }

        private boolean checkHeatEmission() {
            float chance = this.getTermalFactor();
            // The method goes on with a probability equal to the thermal factor, about 0.00075 at
            // temperature 0 and 0.89 at 255.
            if (chance < Math.random()) {
                return false;
            }
            World world = this.getWorld();
            if (this.surrounding == null) {
                this.surrounding = new ArrayList<>();
                BlockPos position = this.getPos();
                for (int z = 0; z < 3; z++) {
                    for (int y = 0; y < 3; y++) {
                        for (int x = 0; x < 3; x++) {
                            this.surrounding.add(position.func_177982_a(x - 1, y - 1, z - 1));
                        }
                    }
                }
            }
            // Candidates are cube positions that AbstractFireBlock.func_241465_a_ accepts with
            // Direction.UP; shuffling and then taking the first picks one of them at random.
            List<BlockPos> candidates = this.surrounding.stream()
                    .filter(p -> AbstractFireBlock.func_241465_a_(world, p, Direction.UP))
                    .collect(Collectors.toList());
            Collections.shuffle(candidates);
            ModRecycler.LOGGER.debug("Check heat emission for {} candidates", candidates.size());
            BlockPos firePosition = candidates.stream().findFirst().orElse(null);
            if (firePosition != null) {
                world.func_184133_a(null, firePosition, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 1f,
                        Helper.random.nextFloat() * 0.4f + 0.8f);
                BlockState fireBlock = AbstractFireBlock.func_235326_a_(world, firePosition);
                world.func_180501_a(firePosition, fireBlock, 11);
                return true;
            }
            return false;
        }

        private float getTermalFactor() {
            float threshold = 0.1f;
            // f(t) = (0.1 / (1.1 - t/256))^3, where the 1.0f forces float division. At t=0 it is
            // (0.1/1.1)^3 ≈ 0.00075; at t=128 it is (0.1/0.6)^3 ≈ 0.0046; at t=255 it is
            // (0.1/0.1039)^3 ≈ 0.89. The factor climbs steeply only close to the cap.
            return (float) Math.pow(threshold / (threshold + 1 - 1.0f * this.temperature / this.temperatureMax),
                    3);
        }

        private void checkHeatExplosion(int temperature) {
            // Only values above 255 act. The RECYCLE_4 trigger fires for the player, then an
            // explosion of power 5 in BREAK mode is created at the block centre, with that player
            // as its source.
            if (temperature > this.temperatureMax - 1) {
                ModTriggers.RECYCLE_4.trigger(this.getPlayer());
                BlockPos pos = this.getPos();
                this.getWorld().func_217385_a(this.getPlayer(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5, 5, Explosion.Mode.BREAK);
            }
        }

        // ENERGY AND FUEL

        private int fuelBurnTime;
        /**
         * Burn time of the item currently burning, used as the divisor for the burn state.
         */
        private int fuelBurnTimeTotal;
        /**
         * Burn time per item id, with the map created on first use.
         */
        private Int2IntMap fuelCapacities;

        @Override
        protected float getEnergySpeedFactor() {
            // Work runs five times as fast while fuel burns.
            if (this.fuelBurnTime > 0) {
                return 5;
            }
            return 1;
        }

        @Override
        protected void checkEnergy() {
            this.updateBlockStateIfNeeded();
            if (this.fuelBurnTime > 0) {
                --this.fuelBurnTime;
            }
            // A capacity of 0 means the fuel slot holds nothing that burns.
            boolean hasMoreFuel = this.getFuelCapacity(this.getFuelStack()) != 0;
            // Once the current fuel is spent and none is waiting, both intentions and the
            // automatically-started state are cleared.
            if (this.fuelBurnTime == 0 && !hasMoreFuel) {
                this.intentionAuto = false;
                this.intentionPower = false;
                this.setStateStartedAutomatically(false);
            }
            // Automatic start is offered while fuel is burning or more is waiting in the slot.
            this.setStartAutomationEnabled(this.fuelBurnTime > 0 || hasMoreFuel);
            // The burn state shows the fraction of fuel left. Example: total 1600, 400 left, state
            // maximum 10 gives 10*400/1600 = 2 (2.5 truncated). The guard avoids dividing by zero
            // before any fuel has burned.
            if (this.setStateBurn(
                    this.fuelBurnTimeTotal > 0 ? this.getStateBurnMax() * this.fuelBurnTime / this.fuelBurnTimeTotal
                                               : 0)) {
                ModRecycler.LOGGER.debug("Update state: burnTime");
            }
        }

        @Override
        protected void supplyFuelSlot() {
            // A new item is consumed only after the previous one has burned out, one item at a
            // time.
            if (this.fuelBurnTime == 0) {
                ItemStack fuelStack = this.getFuelStack();
                this.fuelBurnTime = this.getFuelCapacity(fuelStack);
                // The total is recorded so the burn state can show the fraction left.
                this.fuelBurnTimeTotal = this.fuelBurnTime;
                if (this.fuelBurnTime > 0) {
                    ItemStack fuelContainer = null;
                    if (!fuelStack.func_190926_b()) {
                        // The container item is read before the stack is shrunk, while the stack
                        // still describes the burnt item.
                        if (fuelStack.hasContainerItem()) {
                            fuelContainer = fuelStack.getContainerItem();
                        }
                        fuelStack.func_190918_g(1);
                    }
                    if (fuelContainer != null && !fuelContainer.func_190926_b()) {
                        // The container item goes into the output when it fits there; otherwise it
                        // is put into the fuel slot through setFuelStack.
                        if (Helper.canInsertInInventory(this.getInventoryOutput(),
                                Collections.singletonList(fuelContainer))) {
                            ItemHandlerHelper.insertItemStacked(this.getInventoryOutput(), fuelContainer, false);
                        } else {
                            this.setFuelStack(fuelContainer);
                        }
                    }
                }
            }
        }

        private int getFuelCapacity(ItemStack stack) {
            if (this.fuelCapacities == null) {
                this.fuelCapacities = new Int2IntOpenHashMap();
            }
            // The key is the item id, so the burn time is computed once from the first stack seen
            // of each item, and every later stack of that item gets the cached value.
            return this.fuelCapacities.computeIfAbsent(Item.func_150891_b(stack.func_77973_b()),
                    i -> ForgeHooks.getBurnTime(stack));
        }

        // rendering

        byte blockState = -1;

        /**
         * blockState starts at -1, so the first call always writes ENABLED. After that the world
         * block is updated only when burning starts or stops.
         */
        protected void updateBlockStateIfNeeded() {
            byte newState = 0;
            if (this.fuelBurnTime > 0) {
                newState = 1;
            }
            if (this.blockState != newState) {
                this.blockState = newState;
                TileEntityRecycler.this.field_145850_b.func_175656_a(TileEntityRecycler.this.field_174879_c,
                        TileEntityRecycler.this.field_145850_b.func_180495_p(TileEntityRecycler.this.field_174879_c)
                                .func_206870_a(BlockRecycler.ENABLED, this.blockState == 1));
                ModRecycler.LOGGER.debug("Block state updated at {}", TileEntityRecycler.this.field_174879_c);
            }
        }

        //sounds

        private long playWorkingSoundUpdated;
        private long playRecycleSoundUpdated;

        @Override
        protected void recyclePlayWorkingSound() {
            // The working sound plays at most once every 2 seconds, at volume 0.5 with a pitch
            // between 0.5 and 1.0.
            if (this.playWorkingSoundUpdated > System.currentTimeMillis() - 2000) {
                return;
            }
            this.playWorkingSoundUpdated = System.currentTimeMillis();
            TileEntityRecycler.this.field_145850_b.func_184133_a(null, TileEntityRecycler.this.field_174879_c,
                    ModSounds.RECYCLER_WORKING, SoundCategory.BLOCKS, 0.5F,
                    0.5F + TileEntityRecycler.this.field_145850_b.field_73012_v.nextFloat() * 0.5F);
        }

        @Override
        protected void recyclePlaySound() {
            // The recycle sound plays at most once per second.
            if (this.playRecycleSoundUpdated > System.currentTimeMillis() - 1000) {
                return;
            }
            this.playRecycleSoundUpdated = System.currentTimeMillis();
            TileEntityRecycler.this.field_145850_b.func_184133_a(null, TileEntityRecycler.this.field_174879_c,
                    ModSounds.RECYCLER, SoundCategory.BLOCKS, 0.5F,
                    0.5F + TileEntityRecycler.this.field_145850_b.field_73012_v.nextFloat() * 0.5F);
        }

        // EVENTS

        @Override
        public void disarm(ServerPlayerEntity player) {
            int entityId = player.func_145782_y();
            ModRecycler.LOGGER.debug("Instance {} engaged by {}", TileEntityRecycler.this::getId,
                    player::func_145782_y);
            // Only the engaged player releases the machine; lastPlayerIn is kept so getPlayer
            // still works.
            if (TileEntityRecycler.this.playerIn == entityId) {
                TileEntityRecycler.this.playerIn = 0;
            }
        }

        @Override
        public boolean canInteract(PlayerEntity player) {
            // A destroyed machine refuses everyone.
            if (TileEntityRecycler.this.shutdown) {
                return false;
            }
            // Another engaged player blocks access. The message names them, or uses "Invisible"
            // when their entity id is not in the world's player list.
            if (TileEntityRecycler.this.playerIn != 0 && TileEntityRecycler.this.playerIn != player.func_145782_y()) {
                LangKey.MESSAGE_ENGAGED.sendMessage(player,
                        player.field_70170_p.func_217369_A().stream()
                                .filter(p -> p.func_145782_y() == TileEntityRecycler.this.playerIn)
                                .map(p -> p.func_145748_c_().getString()).findFirst().orElse("Invisible"));
                return false;
            }
            // A distance above 64 from the block position refuses access with the too-far message.
            if (this.getPos().func_218138_a(player.func_213303_ch(), true) > 64) {
                LangKey.MESSAGE_TOO_FAR.sendMessage(player);
                return false;
            }
            return true;
        }

        @Override
        protected ServerPlayerEntity getPlayer() {
            Function<Integer, ServerPlayerEntity> playerAccessor = playerId ->
                    TileEntityRecycler.this.field_145850_b.func_217369_A().stream()
                            .filter(p -> p.func_145782_y() == playerId).map(ServerPlayerEntity.class::cast)
                            .findFirst().orElse(null);
            // The engaged player is tried first, then the last one; the first found among the
            // world's players is returned, or null when neither is present.
            return Stream.of(TileEntityRecycler.this.playerIn, TileEntityRecycler.this.lastPlayerIn)
                    .map(playerAccessor::apply).filter(Objects::nonNull).findFirst().orElse(null);
        }
    }

    @Override
    public RecyclerContainer getContainer(PlayerEntity player) {
        if (field_145850_b == null) {
            return null;
        }
        // On the client the container is handed out without any engagement checks.
        if (field_145850_b.field_72995_K) {
            return recyclerContainer;
        }

        // A player for whom func_195070_dx() returns true may take over a machine another player
        // has engaged.
        if (playerIn != 0 && playerIn != player.func_145782_y() && !player.func_195070_dx()) {
            LangKey.MESSAGE_ENGAGED.sendMessage(player,
                    player.field_70170_p.func_217369_A().stream().filter(p -> p.func_145782_y() == playerIn)
                            .map(p -> p.func_145748_c_().getString()).findFirst().orElse("Invisible"));
            return null;
        }
        // Only a newly engaging player refreshes the recipe from their recipe book and marks the
        // block changed; repeated opens by the same player skip this.
        if (playerIn != player.func_145782_y()) {
            recyclerContainer.updateRecyclingRecipeFromPlayerRecipeBook(player);
            recyclerContainer.requestUpdateRecyclingRecipe();
            this.func_70296_d();
            ModRecycler.LOGGER.debug("Instance {} engaged by {}", this::getId, player::func_145782_y);
        }
        playerIn = player.func_145782_y();
        lastPlayerIn = playerIn;
        return recyclerContainer;
    }

    @Override
    public void destroy() {
        // shutdown is set first so that ticking and canInteract stop while the contents are
        // dropped.
        shutdown = true;
        ModRecycler.LOGGER.debug("Instance {} destroyed", this::getId);
        // Every slot of the input, output and working handlers is dropped at the block centre.
        BlockPos pos = this.func_174877_v().func_177963_a(0.5, 0.5, 0.5);
        for (ItemStackHandler handler : new ItemStackHandler[]{this.recyclerContainer.getInventoryInput(),
                this.recyclerContainer.getInventoryOutput(), this.recyclerContainer.getInventoryWorking()}) {
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                InventoryHelper.func_180173_a(field_145850_b, pos.func_177958_n(), pos.func_177956_o(),
                        pos.func_177952_p(), handler.getStackInSlot(slot));
            }
        }
    }

    @Override
    public RecyclerController getController(ServerPlayerEntity player) {
        // Only the engaged player gets a controller; any other player, or one who has disarmed,
        // gets null.
        if (this.playerIn != player.func_145782_y()) {
            return null;
        }
        return this.recyclerContainer;
    }

    /**
     * This field must stay above the three LazyOptional fields. Field initializers run in order,
     * and each method reference binds to recyclerContainer when it is created, so a null container
     * there would throw.
     */
    private RecyclerContainer recyclerContainer = new RecyclerContainer();

    public TileEntityRecycler() {
        super(ModTileEntityTypes.RECYCLER);
    }

    @Override
    protected ITextComponent getDefaultName() {
        return new TranslationTextComponent("corail_recycler_ne.block.recycler");
    }

    private LazyOptional iCapability = LazyOptional.of(this.recyclerContainer::getInventoryInput);
    private LazyOptional oCapability = LazyOptional.of(this.recyclerContainer::getInventoryOutput);
    private LazyOptional wCapability = LazyOptional.of(this.recyclerContainer::getInventoryWorking);
    /**
     * Written with every save; data with a smaller or missing version is read under the older key
     * names.
     */
    private static final int inventoryVersion = 4;
    /**
     * Loaded stacks that found no slot, waiting for the first server tick to drop them.
     */
    private NonNullList<ItemStack> itemsToThrowAway;

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Down gives output, up gives input, and north, west and east give the working handler.
        // South, a null side and other capabilities go to the superclass.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            if (side == Direction.DOWN) {
                return this.oCapability;
            }
            if (side == Direction.UP) {
                return this.iCapability;
            }
            if (side == Direction.NORTH || side == Direction.WEST || side == Direction.EAST) {
                return this.wCapability;
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("version", inventoryVersion);
        compound.func_218657_a("input", this.recyclerContainer.getInventoryInput().serializeNBT());
        compound.func_218657_a("output", this.recyclerContainer.getInventoryOutput().serializeNBT());
        compound.func_218657_a("working", this.recyclerContainer.getInventoryWorking().serializeNBT());
        compound.func_74768_a("temperature", this.recyclerContainer.temperature);
        compound.func_74768_a("burnTime", this.recyclerContainer.fuelBurnTime);
        compound.func_74768_a("burnTimeTotal", this.recyclerContainer.fuelBurnTimeTotal);
        return compound;
    }

    @Override
    public void func_230337_a_(BlockState blockState, CompoundNBT nbt) {
        super.func_230337_a_(blockState, nbt);
        // A missing key reads as 0, so older saves use the invent_ key names.
        int version = nbt.func_74762_e("version");
        Map<String, ItemStackHandler> inventoryMapping =
                version >= 4 ? ImmutableMap
                                   .of("input", this.recyclerContainer.getInventoryInput(), "output",
                                           this.recyclerContainer.getInventoryOutput(), "working",
                                           this.recyclerContainer.getInventoryWorking())
                             : ImmutableMap.of("invent_input", this.recyclerContainer.getInventoryInput(),
                                       "invent_output", this.recyclerContainer.getInventoryOutput(), "invent_working",
                                       this.recyclerContainer.getInventoryWorking());
        inventoryMapping.forEach((k, h) -> {
            // The temporary handler is sized by the saved data, so the loop covers every saved
            // slot even when the live handler has fewer.
            ItemStackHandler itemStackHandler = new ItemStackHandler();
            itemStackHandler.deserializeNBT(nbt.func_74775_l(k));
            // Slots are copied in order. Overflow from a larger saved handler is merged into the
            // slots already filled, and whatever still does not fit drops above the block on the first tick.
            for (int i = 0; i < itemStackHandler.getSlots(); i++) {
                if (i < h.getSlots()) {
                    h.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
                } else {
                    //drop
                    ItemStack itemStack = ItemHandlerHelper.insertItemStacked(h, itemStackHandler.getStackInSlot(i),
                            false);
                    if (!itemStack.func_190926_b()) {
                        if (this.itemsToThrowAway == null) {
                            this.itemsToThrowAway = NonNullList.func_191196_a();
                        }
                        this.itemsToThrowAway.add(itemStack);
                    }
                }
            }
        });
        // These values are restored directly; a missing key gives 0.
        this.recyclerContainer.temperature = nbt.func_74762_e("temperature");
        this.recyclerContainer.fuelBurnTime = nbt.func_74762_e("burnTime");
        this.recyclerContainer.fuelBurnTimeTotal = nbt.func_74762_e("burnTimeTotal");
    }

    // EVENTS

    private boolean shutdown;

    @Override
    public void func_73660_a() {
        // Ticking happens only on the server, and only once the block has a world.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }

        if (this.shutdown) {
            return;
        }

        // Leftovers from loading are dropped on the first tick that gets this far, before the
        // container's own tick.
        this.completeInitialization();
        this.recyclerContainer.tick();
    }

    private void completeInitialization() {
        if (this.itemsToThrowAway != null) {
            // A stack is removed only if dropping it above the block did not throw; the ones that
            // failed are logged below.
            this.itemsToThrowAway.removeIf(s -> {
                try {
                    BlockPos p = this.func_174877_v().func_177984_a();
                    InventoryHelper.func_180173_a(this.field_145850_b, p.func_177958_n(), p.func_177956_o(),
                            p.func_177952_p(), s);
                    return true;
                } catch (Throwable t) {
                    return false;
                }
            });
            if (this.itemsToThrowAway.size() > 0) {
                ModRecycler.LOGGER.warn("Unable to spawn items: {}", this.itemsToThrowAway);
            }
            // The list is cleared after the first attempt, so dropping is tried once per load and
            // stacks that failed are not kept.
            this.itemsToThrowAway = null;
        }
    }
}
