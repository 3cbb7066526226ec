/*
 * Drives the recycler on the server side through the host. loaded places a recycler, opens it for
 * the host player and fills the item, the disk and four coal. Actions go through host.send, time
 * passes with world.tick, and tickUntilStopped covers whole runs. The checks cover slots, chat
 * keys, triggers, explosions, saved tags, drops, side capabilities, shift-clicks and the end
 * recycler's per-player inventories. Each test builds a fresh RecyclerHost, but the config flag is
 * shared, so the automation test restores it in a finally block.
 */
package org.valsatec.minecraft.recycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecycler;
import org.valsatec.minecraft.recycler.item.ItemDisk;
import org.valsatec.minecraft.recycler.network.ServerRecyclerMessage.RecyclerAction;
import org.valsatec.minecraft.recycler.registry.ModTriggers;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainer;
import org.valsatec.minecraft.recycler.tileentity.TileEntityBase;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecycler;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecyclerEnd;

class RecyclerTest {
    private final RecyclerHost host = new RecyclerHost();

    private RecyclerContainer loaded(int pickaxes, ItemStack disk) {
        host.place(BlockRecycler.RECYCLER);
        RecyclerContainer recycler = host.open(host.player);
        recycler.setItemStack(new ItemStack(RecyclerHost.PICKAXE, pickaxes));
        recycler.setDiskStack(disk);
        recycler.setFuelStack(new ItemStack(RecyclerHost.COAL, 4));
        return recycler;
    }

    /**
     * Key of the player's latest chat message; it throws if no message was sent or the last one is
     * not a translation component.
     */
    private static String lastKey(ServerPlayerEntity p) {
        return ((TranslationTextComponent) p.messages.get(p.messages.size() - 1)).func_150268_i();
    }

    /**
     * Worked case: one iron pickaxe and the three-ingot, two-stick recipe. Two ticks after START,
     * the recycler is running with some progress and the block's ENABLED property set. Run to the
     * end, it leaves the item slot empty, 3 ingots and 2 sticks in output slots 0 and 1, the fuel
     * stack down from 4 to 3, and RECYCLE_1 fired for the player.
     */
    @Test
    void recyclesAnItemByItsRecipeWithDiskAndFuel() {
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        host.send(host.player, RecyclerAction.START);
        host.world.tick();
        host.world.tick();
        assertTrue(recycler.isStateStarted());
        assertTrue(recycler.getStateProgress() > 0);
        assertTrue(host.world.func_180495_p(host.pos).func_177229_b(BlockRecycler.ENABLED));

        host.tickUntilStopped(recycler);

        assertTrue(recycler.getItemStack().func_190926_b());
        assertEquals("3 minecraft:iron_ingot", recycler.getInventoryOutput().getStackInSlot(0).toString());
        assertEquals("2 minecraft:stick", recycler.getInventoryOutput().getStackInSlot(1).toString());
        assertEquals(1, recycler.getDiskStack().func_77952_i());
        assertEquals(3, recycler.getFuelStack().func_190916_E());
        assertTrue(ModTriggers.RECYCLE_1.triggeredFor.contains(host.player));
    }

    /**
     * Cancelling one tick after starting stops the run, puts progress back to 0 and leaves the
     * single pickaxe in place.
     */
    @Test
    void cancelStopsAndKeepsTheItem() {
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        host.send(host.player, RecyclerAction.START);
        host.world.tick();
        host.send(host.player, RecyclerAction.CANCEL);
        host.world.tick();
        assertFalse(recycler.isStateStarted());
        assertEquals(0, recycler.getStateProgress());
        assertEquals(1, recycler.getItemStack().func_190916_E());
    }

    /**
     * The ingot recipe makes ingots recyclable. Slot 0 holds 2 ingots, slot 1 a renamed ingot and
     * slot 2 a plain one. After over 500 ms of real time and a second tick, slot 0 holds 3, topped
     * up from slot 2, while the renamed ingot stays in slot 1.
     */
    @Test
    void whileRunningSlotZeroIsToppedUpOnlyFromStacksThatStackWithIt() throws InterruptedException {
        host.addRecipe("iron_ingot", RecyclerHost.INGOT, RecyclerHost.STICK);
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        recycler.setItemStack(new ItemStack(RecyclerHost.INGOT, 2));
        recycler.getInventoryInput().setStackInSlot(1, new ItemStack(RecyclerHost.INGOT).func_200302_a(new StringTextComponent("Old")));
        recycler.getInventoryInput().setStackInSlot(2, new ItemStack(RecyclerHost.INGOT));
        host.send(host.player, RecyclerAction.START);
        host.world.tick();
        Thread.sleep(501);
        host.world.tick();
        assertEquals("Old", recycler.getInventoryInput().getStackInSlot(1).func_200301_q().getString());
        assertEquals(3, recycler.getItemStack().func_190916_E());
    }

    /**
     * The second toggle goes out with a cancel in the same tick, and automatic mode ends up off.
     * While the config flag is false, a toggle leaves automatic mode off.
     */
    @Test
    void automaticModeTogglesUnlessTheConfigForbidsIt() {
        RecyclerContainer recycler = loaded(2, RecyclerHost.disk(ItemDisk.IRON_DISK));
        host.send(host.player, RecyclerAction.TOGGLE_AUTO);
        host.world.tick();
        assertTrue(recycler.isStateStartedAutomatically());
        host.send(host.player, RecyclerAction.TOGGLE_AUTO);
        host.send(host.player, RecyclerAction.CANCEL);
        host.world.tick();
        assertFalse(recycler.isStateStartedAutomatically());

        ConfigRecycler.general.allow_automation.set(false);
        try {
            host.send(host.player, RecyclerAction.TOGGLE_AUTO);
            host.world.tick();
            assertFalse(recycler.isStateStartedAutomatically());
        } finally {
            ConfigRecycler.general.allow_automation.set(true);
        }
    }

    /**
     * Adding the position to the world's powered set and ticking once starts the recycler without
     * any START action.
     */
    @Test
    void redstonePowerStartsIt() {
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        host.world.powered.add(host.pos);
        host.world.tick();
        assertTrue(recycler.isStateStarted());
    }

    /**
     * Checked without a tick: the 7 ingots leave output slot 5 and fill the player's first slot
     * while the message is handled.
     */
    @Test
    void takeAllMovesTheOutputsIntoThePlayersInventory() {
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        recycler.getInventoryOutput().setStackInSlot(5, new ItemStack(RecyclerHost.INGOT, 7));
        host.send(host.player, RecyclerAction.TAKE_ALL);
        assertTrue(recycler.getInventoryOutput().getStackInSlot(5).func_190926_b());
        assertEquals(7, host.player.field_71071_by.func_70301_a(0).func_190916_E());
    }

    /**
     * Two pickaxe recipes make the item ambiguous. The ingot recipe is shown in visual slot 0
     * until BROWSE_RECIPE switches it to the stick recipe. Removing that recipe reports the
     * remove_recipe_success key, and a full run afterwards still leaves the one pickaxe, so a
     * disabled recipe recycles nothing. Enabling it clears the flag again.
     */
    @Test
    void browsesAnAmbiguousItemsRecipesAndDisablesAndEnablesOne() {
        host.addRecipe("iron_pickaxe_from_sticks", RecyclerHost.PICKAXE, RecyclerHost.STICK);
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        host.world.tick();
        assertTrue(recycler.isRecipeAmbiguous());
        assertSame(RecyclerHost.INGOT, recycler.getInventoryVisual().getStackInSlot(0).func_77973_b());

        host.send(host.player, RecyclerAction.BROWSE_RECIPE);
        host.world.tick();
        assertSame(RecyclerHost.STICK, recycler.getInventoryVisual().getStackInSlot(0).func_77973_b());

        host.send(host.player, RecyclerAction.REMOVE_RECIPE);
        host.world.tick();
        assertTrue(recycler.isRecipeDisabled());
        assertEquals("corail_recycler_ne.message.remove_recipe_success", lastKey(host.player));
        host.send(host.player, RecyclerAction.START);
        host.world.tick();
        host.tickUntilStopped(recycler);
        assertEquals(1, recycler.getItemStack().func_190916_E());

        host.send(host.player, RecyclerAction.ENABLE_RECIPE);
        host.world.tick();
        assertFalse(recycler.isRecipeDisabled());
    }

    /**
     * A second player who tries to open the recycler gets no container and a message naming the
     * player using it. Moving the first player to 100, 64, 100 closes their container on the next
     * tick with the too_far key, and the second player can then open it. Closing it frees the
     * recycler for a third player.
     */
    @Test
    void aSecondPlayerIsRefusedUntilTheFirstWalksAwayOrCloses() {
        host.place(BlockRecycler.RECYCLER);
        ServerPlayerEntity steve = host.addPlayer("Steve");
        assertNotNull(host.open(host.player));
        assertNull(host.open(steve));
        assertEquals("The recycler is used by Alex", steve.messages.get(0).getString());

        host.player.func_70107_b(100, 64, 100);
        host.world.tick();
        assertNull(host.player.field_71070_bA);
        assertEquals("corail_recycler_ne.message.too_far", lastKey(host.player));
        assertNotNull(host.open(steve));
        steve.func_71053_j();
        assertNotNull(host.open(host.addPlayer("Sam")));
    }

    /**
     * A disk with Damage 249 in its tag, run against the diamond pickaxe. The run ends with
     * disk_broken as the last key, after a message saying the disk is too weak. The disk slot is
     * empty, output slot 0 is empty and RECYCLE_2 has fired.
     */
    @Test
    void aWornDiskBreaksAndATooWeakDiskGrindsNothing() {
        ItemStack worn = RecyclerHost.disk(ItemDisk.IRON_DISK);
        worn.func_196082_o().func_74768_a("Damage", 249);
        host.addRecipe("diamond_pickaxe", RecyclerHost.DIAMOND_PICKAXE, RecyclerHost.STICK);
        RecyclerContainer recycler = loaded(1, worn);
        recycler.setItemStack(new ItemStack(RecyclerHost.DIAMOND_PICKAXE));
        host.send(host.player, RecyclerAction.START);
        host.tickUntilStopped(recycler);

        assertEquals("corail_recycler_ne.message.disk_broken", lastKey(host.player));
        assertTrue(host.player.messages.stream().anyMatch(m -> m.getString().startsWith("The disk is too weak")));
        assertTrue(recycler.getDiskStack().func_190926_b());
        assertTrue(recycler.getInventoryOutput().getStackInSlot(0).func_190926_b());
        assertTrue(ModTriggers.RECYCLE_2.triggeredFor.contains(host.player));
    }

    /**
     * The temperature is set to 255 by saving the tile entity, editing the tag and reading it
     * back. After START, over a second of real time and one more tick, the world holds exactly one
     * explosion, RECYCLE_4 has fired and the temperature is still above zero.
     */
    @Test
    void overheatingMakesItExplode() throws InterruptedException {
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        TileEntityRecycler te = (TileEntityRecycler) host.world.func_175625_s(host.pos);
        for (Direction d : Direction.values()) {
            // Each direction becomes a one-block offset, EAST giving 1, 0, 0 and DOWN 0, -1, 0, so
            // all six neighbours get the same block.
            net.minecraft.util.math.BlockPos p = host.pos.func_177982_a(d == Direction.EAST ? 1 : d == Direction.WEST ? -1 : 0,
                    d == Direction.UP ? 1 : d == Direction.DOWN ? -1 : 0, d == Direction.SOUTH ? 1 : d == Direction.NORTH ? -1 : 0);
            host.world.func_175656_a(p, Blocks.field_150353_l.func_176223_P());
        }
        CompoundNBT nbt = te.func_189515_b(new CompoundNBT());
        nbt.func_74768_a("temperature", 255);
        te.func_230337_a_(host.world.func_180495_p(host.pos), nbt);
        host.send(host.player, RecyclerAction.START);
        host.world.tick();
        Thread.sleep(1100);
        host.world.tick();

        assertEquals(1, host.world.explosions.size());
        assertTrue(ModTriggers.RECYCLE_4.triggeredFor.contains(host.player));
        assertTrue(recycler.getStateTemperature() > 0);
    }

    /**
     * A saved tile entity read into a fresh one keeps its 3 pickaxes and its custom name. A tag
     * holding only invent_working, a six-slot handler with a disk in slot 0, a pickaxe in slot 4
     * and 2 sticks in slot 5, loads with the disk in the disk slot. After a tick, the pickaxe and
     * sticks lie as item entities at height 65, one above the block.
     */
    @Test
    void savesAndLoadsCurrentAndOldKeys() {
        RecyclerContainer recycler = loaded(3, RecyclerHost.disk(ItemDisk.IRON_DISK));
        TileEntityRecycler te = (TileEntityRecycler) host.world.func_175625_s(host.pos);
        te.setCustomName(new StringTextComponent("Grinder"));
        CompoundNBT nbt = te.func_189515_b(new CompoundNBT());

        // As the game loads a chunk: read into a fresh tile entity, then put it into the world.
        TileEntityRecycler loaded = new TileEntityRecycler();
        loaded.func_230337_a_(host.world.func_180495_p(host.pos), nbt);
        host.world.func_175690_a(host.pos, loaded);
        assertEquals(3, ((TileEntityBase) loaded).getContainer(host.player).getItemStack().func_190916_E());
        assertEquals("Grinder", loaded.func_145748_c_().getString());

        ItemStackHandler saved = new ItemStackHandler(6);
        saved.setStackInSlot(0, RecyclerHost.disk(ItemDisk.IRON_DISK));
        saved.setStackInSlot(4, new ItemStack(RecyclerHost.PICKAXE));
        saved.setStackInSlot(5, new ItemStack(RecyclerHost.STICK, 2));
        CompoundNBT old = new CompoundNBT();
        old.func_218657_a("invent_working", saved.serializeNBT());
        TileEntityRecycler oldLoaded = new TileEntityRecycler();
        oldLoaded.func_230337_a_(host.world.func_180495_p(host.pos), old);
        host.world.func_175690_a(host.pos, oldLoaded);
        host.world.tick();
        assertSame(ItemDisk.IRON_DISK, ((TileEntityBase) oldLoaded).getContainer(host.player).getDiskStack().func_77973_b());
        List<String> above = host.world.entities.stream().filter(e -> e.func_213303_ch().field_72448_b == 65)
                .map(e -> ((ItemEntity) e).func_92059_d().toString()).collect(Collectors.toList());
        assertEquals("[1 minecraft:iron_pickaxe, 2 minecraft:stick]", above.toString());
    }

    /**
     * Replacing the block drops its contents as item entities, among them the 3 pickaxes and 4
     * coal. Placing the block from a named stack gives the new tile entity that name.
     */
    @Test
    void breakingTheBlockDropsItsContentsAndARenamedItemKeepsItsName() {
        loaded(3, RecyclerHost.disk(ItemDisk.IRON_DISK));
        host.world.func_175656_a(host.pos, Blocks.field_150350_a.func_176223_P());
        List<String> drops = host.world.entities.stream().map(e -> ((ItemEntity) e).func_92059_d().toString()).collect(Collectors.toList());
        assertTrue(drops.contains("3 minecraft:iron_pickaxe") && drops.contains("4 minecraft:coal"), drops.toString());

        host.place(BlockRecycler.RECYCLER);
        ItemStack named = new ItemStack(Items.field_151122_aG).func_200302_a(new StringTextComponent("Mill"));
        BlockRecycler.RECYCLER.func_180633_a(host.world, host.pos, host.world.func_180495_p(host.pos), host.player, named);
        assertEquals("Mill", ((TileEntityBase) host.world.func_175625_s(host.pos)).func_145748_c_().getString());
    }

    /**
     * The top side reaches the input inventory, the bottom the output and the west side the
     * working one, each the same object the container uses. The south side offers none. Working
     * slot 3 refuses the item tried here.
     */
    @Test
    void hoppersReachEachInventoryByItsSide() {
        RecyclerContainer recycler = loaded(1, RecyclerHost.disk(ItemDisk.IRON_DISK));
        TileEntityRecycler te = (TileEntityRecycler) host.world.func_175625_s(host.pos);
        IItemHandler[] seen = new IItemHandler[3];
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).ifPresent(h -> seen[0] = h);
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).ifPresent(h -> seen[1] = h);
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.WEST).ifPresent(h -> seen[2] = h);
        assertSame(recycler.getInventoryInput(), seen[0]);
        assertSame(recycler.getInventoryOutput(), seen[1]);
        assertSame(recycler.getInventoryWorking(), seen[2]);
        assertFalse(te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.SOUTH).isPresent());
        assertFalse(recycler.getInventoryWorking().isItemValid(3, new ItemStack(Items.field_151065_br)));
    }

    /**
     * The player's 36 inventory slots come last in the container, so size minus 36 is the player's
     * slot 0. A quick move from there puts the diamond disk into the disk slot and empties the
     * player's slot.
     */
    @Test
    void shiftClickMovesAPlayersDiskIntoTheDiskSlot() {
        RecyclerContainer recycler = loaded(1, ItemStack.field_190927_a);
        ContainerRecycler container = (ContainerRecycler) host.player.field_71070_bA;
        host.player.field_71071_by.func_70299_a(0, new ItemStack(ItemDisk.DIAMOND_DISK));
        int playerSlot = container.field_75151_b.size() - 36;
        container.func_184996_a(playerSlot, 0, ClickType.QUICK_MOVE, host.player);
        assertSame(ItemDisk.DIAMOND_DISK, recycler.getDiskStack().func_77973_b());
        assertTrue(host.player.field_71071_by.func_70301_a(0).func_190926_b());
    }

    /**
     * Two players opening the same end recycler get separate inventories, so the first player's
     * pickaxe is absent for the second. A full run with 2 fuel items leaves 3 ingots and 1 fuel.
     * After closing, a new end tile entity at another position still returns the first player's 3
     * ingots and the second player's empty output, so the contents follow the player and not the
     * block.
     */
    @Test
    void theEndRecyclerKeepsEachPlayersOwnInventoriesInThatPlayersData() {
        host.place(BlockRecycler.RECYCLER_END);
        ServerPlayerEntity steve = host.addPlayer("Steve");
        RecyclerContainer alexs = host.open(host.player);
        RecyclerContainer steves = host.open(steve);
        alexs.setItemStack(new ItemStack(RecyclerHost.PICKAXE));
        alexs.setDiskStack(RecyclerHost.disk(ItemDisk.IRON_DISK));
        alexs.setFuelStack(new ItemStack(Items.field_151065_br, 2));
        assertTrue(steves.getItemStack().func_190926_b());

        host.send(host.player, RecyclerAction.START);
        host.tickUntilStopped(alexs);
        assertEquals("3 minecraft:iron_ingot", alexs.getInventoryOutput().getStackInSlot(0).toString());
        assertEquals(1, alexs.getFuelStack().func_190916_E());

        host.player.func_71053_j();
        TileEntityRecyclerEnd other = new TileEntityRecyclerEnd();
        other.func_226984_a_(host.world, host.pos.func_177984_a());
        assertEquals(3, other.getContainer(host.player).getInventoryOutput().getStackInSlot(0).func_190916_E());
        assertTrue(other.getContainer(steve).getInventoryOutput().getStackInSlot(0).func_190926_b());
    }
}
