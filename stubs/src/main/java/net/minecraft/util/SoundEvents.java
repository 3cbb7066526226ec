// Stand-in for Minecraft's sounds.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187649_bu = new SoundEvent(new ResourceLocation("item.flintandsteel.use"));
}
