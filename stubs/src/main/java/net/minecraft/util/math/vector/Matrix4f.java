// Stand-in for Minecraft's 4x4 matrix (identity).
package net.minecraft.util.math.vector;

public final class Matrix4f {
}
