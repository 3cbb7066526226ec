/*
 * Declares what a recycler block entity exposes: four item handlers and two packed int words that
 * hold the machine state and the recipe state. Named helpers give fixed roles to input slot 0 and
 * working slots 0 to 3. The flag and counter accessors pack values into those two ints with
 * getValue and setValue. Readers are client-only; each setter reads the current word, replaces one
 * field and writes the whole word back, so an implementation only has to store two ints.
 */
package org.valsatec.minecraft.recycler.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemStackHandler;

public interface RecyclerContainer {

    /**
     * The id is the hash code in hex, so it is only as distinct as hashCode is.
     */
    default String getId() {
        return Integer.toHexString(hashCode());
    }

    World getWorld();

    BlockPos getPos();

    ItemStackHandler getInventoryInput();
    ItemStackHandler getInventoryOutput();
    ItemStackHandler getInventoryWorking();
    ItemStackHandler getInventoryVisual();

    default ItemStack getItemStack() {
        return getInventoryInput().getStackInSlot(0);
    }

    default void setItemStack(ItemStack stack) {
        getInventoryInput().setStackInSlot(0, stack);
    }

    /**
     * Working inventory layout: slot 0 holds the disk, 1 the book, 2 the bulb and 3 the fuel, so
     * the handler needs at least four slots.
     */
    default ItemStack getDiskStack() {
        return getInventoryWorking().getStackInSlot(0);
    }

    default void setDiskStack(ItemStack stack) {
        getInventoryWorking().setStackInSlot(0, stack);
    }

    default ItemStack getBookStack() {
        return getInventoryWorking().getStackInSlot(1);
    }

    default void setBookStack(ItemStack stack) {
        getInventoryWorking().setStackInSlot(1, stack);
    }

    default ItemStack getBulbStack() {
        return getInventoryWorking().getStackInSlot(2);
    }

    default void setBulbStack(ItemStack stack) {
        getInventoryWorking().setStackInSlot(2, stack);
    }

    default ItemStack getFuelStack() {
        return getInventoryWorking().getStackInSlot(3);
    }

    default void setFuelStack(ItemStack stack) {
        getInventoryWorking().setStackInSlot(3, stack);
    }

    /**
     * State word layout: bits 0 to 4 are flags, bit 5 is unused, and the 6-bit fields are progress
     * at 6 to 11, temperature at 12 to 17, burn at 18 to 23 and fuel at 24 to 29.
     */
    @OnlyIn(Dist.CLIENT)
    default boolean isStateStarted() {
        return getValue(getState(), 0);
    }

    default void setStateStarted(boolean b) {
        setState(setValue(getState(), 0, b));
    }

    @OnlyIn(Dist.CLIENT)
    default boolean isStateStartedAutomatically() {
        return getValue(getState(), 1);
    }

    default void setStateStartedAutomatically(boolean b) {
        setState(setValue(getState(), 1, b));
    }

    @OnlyIn(Dist.CLIENT)
    default boolean isStartEnabled() {
        return getValue(getState(), 2);
    }

    default void setStartEnabled(boolean b) {
        setState(setValue(getState(), 2, b));
    }

    @OnlyIn(Dist.CLIENT)
    default boolean isStartAutomationEnabled() {
        return getValue(getState(), 3);
    }

    /**
     * Returns whatever setState reports for the rewritten word.
     */
    default boolean setStartAutomationEnabled(boolean b) {
        return setState(setValue(getState(), 3, b));
    }

    @OnlyIn(Dist.CLIENT)
    default boolean isFuelFlame() {
        return getValue(getState(), 4);
    }

    default void setFuelFlame(boolean b) {
        setState(setValue(getState(), 4, b));
    }

    /**
     * 63 is the largest value a 6-bit field holds.
     */
    default int getStateProgressMax() {
        return (1 << 6) - 1;
    }

    @OnlyIn(Dist.CLIENT)
    default int getStateProgress() {
        return getValue(getState(), 6, 6);
    }

    /**
     * Out-of-range values are cut to their low 6 bits, so 70 is stored as 6 and -1 as 63.
     */
    default void setStateProgress(int v) {
        setState(setValue(getState(), 6,6, v));
    }

    default int getStateTemperatureMax() {
        return (1 << 6) - 0;
    }

    @OnlyIn(Dist.CLIENT)
    default int getStateTemperature() {
        return getValue(getState(), 12,6);
    }

    default boolean setStateTemperature(int v) {
        return setState(setValue(getState(), 12,6, v));
    }

    default int getStateBurnMax() {
        return (1 << 6) - 1;
    }

    @OnlyIn(Dist.CLIENT)
    default int getStateBurn() {
        return getValue(getState(), 18,6);
    }

    default boolean setStateBurn(int v) {
        return setState(setValue(getState(), 18,6, v));
    }


    default int getStateFuelMax() {
        return (1 << 6) - 1;
    }

    @OnlyIn(Dist.CLIENT)
    default int getStateFuel() {
        return getValue(getState(), 24,6);
    }

    default boolean setStateFuel(int v) {
        return setState(setValue(getState(), 24,6, v));
    }

    /**
     * Recipe word layout: bits 0 to 2 are flags, bits 3 to 7 are unused, and the 6-bit counts are
     * item at 8 to 13, disk at 14 to 19, book at 20 to 25 and bulb at 26 to 31.
     */
    @OnlyIn(Dist.CLIENT)
    default boolean isRecipeAvailable() {
        return getValue(getRecipeState(), 0);
    }

    default void setRecipeAvailable(boolean b) {
        setRecipeState(setValue(getRecipeState(), 0, b));
    }

    @OnlyIn(Dist.CLIENT)
    default boolean isRecipeAmbiguous() {
        return getValue(getRecipeState(), 1);
    }

    default void setRecipeAmbiguous(boolean b) {
        setRecipeState(setValue(getRecipeState(), 1, b));
    }

    @OnlyIn(Dist.CLIENT)
    default boolean isRecipeDisabled() {
        return getValue(getRecipeState(), 2);
    }

    default void setRecipeDisabled(boolean b) {
        setRecipeState(setValue(getRecipeState(), 2, b));
    }

    @OnlyIn(Dist.CLIENT)
    default int getRecipeItemInput() {
        return getValue(getRecipeState(), 8,6);
    }

    default void setRecipeItemInput(int number) {
        setRecipeState(setValue(getRecipeState(), 8,6, number));
    }

    @OnlyIn(Dist.CLIENT)
    default int getRecipeDiskInput() {
        return getValue(getRecipeState(), 14,6);
    }

    default void setRecipeDiskInput(int number) {
        setRecipeState(setValue(getRecipeState(), 14,6, number));
    }

    @OnlyIn(Dist.CLIENT)
    default int getRecipeBookInput() {
        return getValue(getRecipeState(), 20,6);
    }

    default void setRecipeBookInput(int number) {
        setRecipeState(setValue(getRecipeState(), 20,6, number));
    }

    @OnlyIn(Dist.CLIENT)
    default int getRecipeBulbInput() {
        // This field includes the sign bit; the arithmetic shift copies the sign bit into the
        // upper bits, but the mask keeps only 6 bits, so the result stays within 0 to 63.
        return getValue(getRecipeState(), 26,6);
    }

    default void setRecipeBulbInput(int number) {
        setRecipeState(setValue(getRecipeState(), 26,6, number));
    }

    /**
     * The default setters pass the full rewritten word here, not a single field.
     */
    int getState();
    boolean setState(int state);

    int getRecipeState();
    boolean setRecipeState(int recipeState);

    // Reads a bit field of the given length starting at the given bit position
    default int getValue(int target, int pos, int len) {
        // Builds a run of len one-bits, so len 6 gives 63; len must stay below 32 for the shift to
        // mean this.
        int mask = (1 << len) - 1;
        // For example, target 0x1C0 with pos 6 and len 6 shifts to 7 and masks to 7.
        return (target >> pos) & mask;
    }

    // Replaces a bit field of the given length starting at the given bit position
    default int setValue(int target, int pos, int len, int value) {
        int mask = (1 << len) - 1;
        // Clears the field's bits, then ORs in the value cut to len bits; target 0, pos 12, len 6
        // and value 10 give 10 << 12 = 40960, and other bits are kept.
        return (target & ~(mask << pos)) | ((value & mask) << pos);
    }

    default boolean getValue(int target, int pos) {
        // A single-bit field reads as true only when that bit is 1.
        return getValue(target, pos, 1) == 1;
    }

    default int setValue(final int target, final int pos, final boolean b) {
        // Stores true as 1 and false as 0 in a one-bit field.
        return setValue(target, pos, 1, b ? 1 : 0);
    }

    void requestUpdateRecyclingRecipe();

    void disarm(ServerPlayerEntity player);
    boolean canInteract(PlayerEntity player);

    IIntArray newTrackedData();

}
