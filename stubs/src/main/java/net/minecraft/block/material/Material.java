// Stand-in for Minecraft's block material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151573_f = new Material();
}
