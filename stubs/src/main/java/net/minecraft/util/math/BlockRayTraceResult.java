// Stand-in for Minecraft's block hit.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
