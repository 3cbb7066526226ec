/*
 * Checks the recycler's rules against a RecyclerHost world and player. Recipe maps are filled from
 * the player's recipe book through the shared RecyclingManager instance. recycle() then feeds an
 * item, a fresh IRON_DISK stack, a book stack and a bulb stack into getResultStack and returns the
 * RecycleOutput to inspect. JUnit creates a new instance for each test, so the host and map fields
 * start fresh every time, while the manager instance stays the same across tests.
 */
package org.valsatec.minecraft.recycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

import org.valsatec.minecraft.recycler.item.ItemDisk;
import org.valsatec.minecraft.recycler.recipe.RecipeHolder;
import org.valsatec.minecraft.recycler.recipe.RecyclingManager;
import org.valsatec.minecraft.recycler.recipe.RecyclingManager.RecycleInput;
import org.valsatec.minecraft.recycler.recipe.RecyclingManager.RecycleOutput;
import org.valsatec.minecraft.recycler.util.Helper;

class RecyclingRulesTest {
    private final RecyclerHost host = new RecyclerHost();
    /**
     * A LinkedHashMap keeps insertion order, so comparing the key set as a list gives a stable
     * result.
     */
    private final Map<Item, RecipeHolder> recipes = new LinkedHashMap<>();
    private final ItemStack empty = ItemStack.field_190927_a;

    /**
     * The disk is always a new IRON_DISK stack, so every result here is measured against the iron
     * disk's grinding level.
     */
    private RecycleOutput recycle(ItemStack item, ItemStack book, ItemStack bulb) {
        return RecyclingManager.getInstance().getResultStack(new RecycleInput(recipes, item, new ItemStack(ItemDisk.IRON_DISK), book, bulb), host.world);
    }

    @Test
    void aRecipeGivesItsIngredientsAndOnlyUnlockedRecipesCount() {
        // "locked" is registered and then dropped from the unlocked set, so the update may copy
        // only unlocked recipes. The expected key list is exactly [PICKAXE], which leaves INGOT
        // out.
        host.addRecipe("locked", RecyclerHost.INGOT, RecyclerHost.STICK);
        host.player.func_192037_E().unlocked.remove(new net.minecraft.util.ResourceLocation("locked"));
        RecyclingManager.getInstance().updateRecyclingRecipeFromPlayerRecipeBook(host.player, recipes);
        assertEquals(Arrays.asList(RecyclerHost.PICKAXE), new ArrayList<>(recipes.keySet()));

        RecycleOutput out = recycle(new ItemStack(RecyclerHost.PICKAXE), empty, empty);
        // Each ingredient comes back as its own stack of 1, in recipe order: three ingots, then
        // two sticks.
        assertEquals("[1 minecraft:iron_ingot, 1 minecraft:iron_ingot, 1 minecraft:iron_ingot, 1 minecraft:stick, 1 minecraft:stick]", out.getItems().toString());
        assertEquals(1, out.getItemConsumed());
        assertEquals(1, out.getDiskConsumed());
        assertTrue(out.isRecipeAvailable());
        assertFalse(out.isRecipeAmbiguous());
        // The output stack is altered here, yet the next call still yields a first stack of 1.
        // Results must therefore be new stacks, not shared with the stored recipe.
        out.getItems().get(0).func_190918_g(1);
        assertEquals(1, recycle(new ItemStack(RecyclerHost.PICKAXE), empty, empty).getItems().get(0).func_190916_E());

        // COAL has no recipe in the map, so neither the item nor the disk is consumed.
        RecycleOutput nothing = recycle(new ItemStack(RecyclerHost.COAL), empty, empty);
        assertEquals(0, nothing.getItemConsumed());
        assertEquals(0, nothing.getDiskConsumed());
    }

    @Test
    void browsingWrapsRoundAndDisablingIsForTheWholeServer() {
        // A second recipe for PICKAXE makes the item ambiguous until the player browses to one
        // recipe.
        host.addRecipe("second", RecyclerHost.PICKAXE, RecyclerHost.STICK);
        RecyclingManager.getInstance().updateRecyclingRecipeFromPlayerRecipeBook(host.player, recipes);
        RecipeHolder holder = recipes.get(RecyclerHost.PICKAXE);
        assertTrue(recycle(new ItemStack(RecyclerHost.PICKAXE), empty, empty).isRecipeAmbiguous());
        RecyclingManager.getInstance().browseRecipe(host.player, holder);
        // After one browse the selected recipe is "second", whose single ingredient gives one
        // stack.
        assertEquals(1, recycle(new ItemStack(RecyclerHost.PICKAXE), empty, empty).getItems().size());
        RecyclingManager.getInstance().disableRecipe(holder);
        Map<Item, RecipeHolder> other = new LinkedHashMap<>();
        // A map built afresh still reports the recipe as disabled. The disabled state is therefore
        // kept by the manager instance, not in one player's map.
        RecyclingManager.getInstance().updateRecyclingRecipeFromPlayerRecipeBook(host.player, other);
        RecyclingManager.getInstance().browseRecipe(host.player, other.get(RecyclerHost.PICKAXE));
        // The disk stack is empty here, and the output still reports the disabled state.
        assertTrue(RecyclingManager.getInstance().getResultStack(new RecycleInput(other, new ItemStack(RecyclerHost.PICKAXE), empty, empty, empty), host.world).isRecipeDisabled());
        RecyclingManager.getInstance().browseRecipe(host.player, holder);
        // Browsing again wraps from the last of the two recipes back to the first, which gives the
        // five-stack pickaxe result.
        assertEquals(5, recycle(new ItemStack(RecyclerHost.PICKAXE), empty, empty).getItems().size());
        // Enabling through a holder from the other map clears the state seen through the original
        // holder, which keeps the shared state from leaking into later tests.
        RecyclingManager.getInstance().enableRecipe(other.get(RecyclerHost.PICKAXE));
        RecyclingManager.getInstance().browseRecipe(host.player, holder);
        assertFalse(recycle(new ItemStack(RecyclerHost.PICKAXE), empty, empty).isRecipeDisabled());
    }

    @Test
    void enchantmentsGoToABookOrToExperienceOrToABottle() {
        ItemStack enchanted = new ItemStack(RecyclerHost.STICK);
        enchanted.func_77966_a(Enchantments.field_185305_q, 3);
        enchanted.func_77966_a(Enchantments.field_185308_t, 2);

        // With a field_151122_aG stack as the book input, both enchantments move to a
        // field_151134_bR stack. The book is consumed and no xp is given.
        RecycleOutput toBook = recycle(enchanted, new ItemStack(Items.field_151122_aG), empty);
        ItemStack book = toBook.getItems().get(0);
        assertSame(Items.field_151134_bR, book.func_77973_b());
        assertEquals(EnchantmentHelper.func_82781_a(enchanted), EnchantmentHelper.func_82781_a(book));
        assertEquals(1, toBook.getBookConsumed());
        assertEquals(0, toBook.getXp());
        assertEquals(1, toBook.getItemConsumed());

        // With neither book nor bulb, the same enchantments turn into 5 xp.
        assertEquals(5, recycle(enchanted, empty, empty).getXp());

        // A field_151069_bo bulb takes the place of the xp, and the output's first stack is
        // field_151062_by.
        RecycleOutput toBottle = recycle(enchanted, empty, new ItemStack(Items.field_151069_bo));
        assertEquals(0, toBottle.getXp());
        assertEquals(1, toBottle.getBulbConsumed());
        assertSame(Items.field_151062_by, toBottle.getItems().get(0).func_77973_b());
    }

    @Test
    void aContainerItemsContentIsGivenBack() {
        ItemStack chest = new ItemStack(RecyclerHost.STICK);
        ListNBT items = new ListNBT();
        items.add(new ItemStack(RecyclerHost.COAL, 5).func_77955_b(new CompoundNBT()));
        CompoundNBT blockEntity = new CompoundNBT();
        blockEntity.func_218657_a("Items", items);
        // The stick carries BlockEntityTag.Items holding 5 coal, so it counts as a container item.
        // That content comes back through getContent, apart from the recipe items.
        chest.func_196082_o().func_218657_a("BlockEntityTag", blockEntity);

        RecycleOutput out = recycle(chest, empty, empty);
        assertEquals("[5 minecraft:coal]", out.getContent().toString());
        assertEquals(1, out.getItemConsumed());
    }

    @Test
    void helperFitsAllStacksTogetherWithoutChangingTheHandlerAndMergesEqualStacks() {
        ItemStackHandler handler = new ItemStackHandler(2);
        handler.setStackInSlot(0, new ItemStack(RecyclerHost.INGOT, 60));
        // Slot 0 holds 60 ingots. Adding 4 makes 64, and the 64 sticks take slot 1, so everything
        // fits.
        assertTrue(Helper.canInsertInInventory(handler, Arrays.asList(new ItemStack(RecyclerHost.INGOT, 4), new ItemStack(RecyclerHost.STICK, 64))));
        // One more ingot (65) overflows slot 0 and would need a third slot, so the check fails.
        assertFalse(Helper.canInsertInInventory(handler, Arrays.asList(new ItemStack(RecyclerHost.INGOT, 5), new ItemStack(RecyclerHost.STICK, 64))));
        // Both checks must leave the handler exactly as it was.
        assertEquals(60, handler.getStackInSlot(0).func_190916_E());
        assertTrue(handler.getStackInSlot(1).func_190926_b());

        List<ItemStack> stacks = new ArrayList<>(Arrays.asList(new ItemStack(RecyclerHost.INGOT, 40), new ItemStack(RecyclerHost.STICK),
                new ItemStack(RecyclerHost.INGOT, 40), new ItemStack(RecyclerHost.PICKAXE), new ItemStack(RecyclerHost.PICKAXE)));
        Helper.mergeStackInList(stacks);
        // The two ingot stacks of 40 merge into 64, and the remaining 16 stay at the second
        // ingot's position. The two pickaxes stay as separate stacks of 1.
        assertEquals("[64 minecraft:iron_ingot, 1 minecraft:stick, 16 minecraft:iron_ingot, 1 minecraft:iron_pickaxe, 1 minecraft:iron_pickaxe]", stacks.toString());
    }

    @Test
    void aDiskGrindsToolsUpToItsLevelAndEfficiencySpeedsItUp() {
        // The iron disk takes an iron pickaxe but not a diamond one, and it also takes a plain
        // ingot that is not a tool.
        assertTrue(ItemDisk.IRON_DISK.canGrind(new ItemStack(RecyclerHost.PICKAXE)));
        assertFalse(ItemDisk.IRON_DISK.canGrind(new ItemStack(RecyclerHost.DIAMOND_PICKAXE)));
        assertTrue(ItemDisk.DIAMOND_DISK.canGrind(new ItemStack(RecyclerHost.DIAMOND_PICKAXE)));
        assertTrue(ItemDisk.IRON_DISK.canGrind(new ItemStack(RecyclerHost.INGOT)));
        ItemStack disk = new ItemStack(ItemDisk.DIAMOND_DISK);
        disk.func_77966_a(Enchantments.field_185305_q, 3);
        // A diamond disk carrying field_185305_q at level 3 reports a speed factor of 5.
        assertEquals(5F, ItemDisk.DIAMOND_DISK.getSpeedFactor(disk));
    }
}
