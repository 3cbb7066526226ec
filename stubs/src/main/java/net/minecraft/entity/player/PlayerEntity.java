// Stand-in for Minecraft's player: records the messages it is sent and the experience it gets;
// op says whether it may use command blocks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class PlayerEntity extends LivingEntity {
    public final List<ITextComponent> messages = new ArrayList<>();
    public int experience;
    public boolean op;
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public Container field_71070_bA;
    private final LazyOptional<?> inventoryHandler = LazyOptional.of(() -> new InvWrapper(field_71071_by));

    public PlayerEntity(World world, String name) {
        super(world, name);
    }

    public void func_146105_b(ITextComponent component, boolean actionBar) {
        // Chat and action-bar messages land in one list; the flag is ignored.
        messages.add(component);
    }

    public boolean func_195070_dx() {
        return op;
    }

    public void func_195068_e(int xp) {
        experience += xp;
    }

    public void func_213823_a(SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_71053_j() {
        // Unlike the game, the open container becomes null rather than the player's own, and with
        // none open this throws.
        field_71070_bA.func_75134_a(this);
        field_71070_bA = null;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? inventoryHandler.cast() : super.getCapability(cap, side);
    }
}
