/*
 * Gives block entities an optional custom display name that falls back to a default supplied by
 * the subclass, and opens the recycler menu. The custom name is saved to and read back from the
 * compound under "CustomName" as serialized text. createMenu wraps whatever container getContainer
 * returns for the opening player in a ContainerRecycler.
 */
package org.valsatec.minecraft.recycler.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;

import org.valsatec.minecraft.recycler.gui.ContainerRecycler;
import org.valsatec.minecraft.recycler.registry.ModContainers;

public abstract class TileEntityBase extends TileEntity
        implements RecyclerContainerProvider, ITickableTileEntity, INamedContainerProvider, INameable
{
    private ITextComponent customName;

    protected TileEntityBase(TileEntityType<?> typeIn) {
        super(typeIn);
    }

    @Override
    public void func_230337_a_(BlockState blockState, CompoundNBT nbt) {
        super.func_230337_a_(blockState, nbt);

        // The name is read only when the key holds an entry of type 8; otherwise any name already
        // set stays as it is.
        if (nbt.func_150297_b("CustomName", 8)) {
            this.customName = ITextComponent.Serializer.func_240643_a_(nbt.func_74779_i("CustomName"));
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);

        // With no custom name the key is left out, so after a reload the name falls back to
        // getDefaultName again.
        if (this.customName != null) {
            compound.func_74778_a("CustomName", ITextComponent.Serializer.func_150696_a(this.customName));
        }

        return compound;
    }

    public void setCustomName(ITextComponent name) {
        this.customName = name;
    }

    public ITextComponent func_200200_C_() {
        return this.customName != null ? this.customName : this.getDefaultName();
    }

    protected abstract ITextComponent getDefaultName();

    public ITextComponent func_145748_c_() {
        return this.func_200200_C_();
    }

    /**
     * Unlike the two methods above, this returns null when no custom name was set.
     */
    @Nullable
    public ITextComponent func_200201_e() {
        return this.customName;
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // The container from getContainer is passed on unchanged; in the recycler subclass it can
        // be null when the player is refused.
        return new ContainerRecycler(ModContainers.RECYCLER, windowId, playerInventory, this.getContainer(player));
    }
}
