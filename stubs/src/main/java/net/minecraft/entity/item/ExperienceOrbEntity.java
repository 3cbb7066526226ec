// Stand-in for Minecraft's experience orb.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;

    /**
     * Unlike the game, sets no random motion.
     */
    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        super(world, "experience_orb");
        func_70107_b(x, y, z);
        this.field_70530_e = value;
    }
}
