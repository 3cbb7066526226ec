// Stand-in for Minecraft's player: records the messages it is sent and the experience it gets;
// op says whether it may use command blocks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final List<ITextComponent> messages = new ArrayList<>();
    public int experience;
    public boolean op;

    public PlayerEntity(World world, String name) {
        super(world, name);
    }

    public void func_146105_b(ITextComponent component, boolean actionBar) {
        messages.add(component);
    }

    public boolean func_195070_dx() {
        return op;
    }

    public void func_195068_e(int xp) {
        experience += xp;
    }
}
