// Stand-in for Minecraft's entity: id, world, position, name, Forge's persistent data and
// capabilities.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final CompoundNBT persistentData = new CompoundNBT();
    private final String name;
    public World field_70170_p;
    private Vector3d position = new Vector3d(0, 0, 0);

    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    public int func_145782_y() {
        return id;
    }

    public Vector3d func_213303_ch() {
        return position;
    }

    public void func_70107_b(double x, double y, double z) {
        position = new Vector3d(x, y, z);
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    public ITextComponent func_145748_c_() {
        // Unlike the game, no team colouring or hover text is added.
        return func_200200_C_();
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Always empty in this stub; the game gathers attached capabilities.
        return LazyOptional.empty();
    }
}
