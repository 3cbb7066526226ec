// Stand-in for Minecraft's integer vector.
package net.minecraft.util.math.vector;

public class Vector3i {
    private final int x, y, z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    // Squared distance to pos, measured from this block's centre when useCenter.
    public double func_218138_a(Vector3d pos, boolean useCenter) {
        double c = useCenter ? 0.5 : 0;
        double dx = x + c - pos.field_72450_a, dy = y + c - pos.field_72448_b, dz = z + c - pos.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3i && ((Vector3i) o).x == x && ((Vector3i) o).y == y && ((Vector3i) o).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /**
     * Prints "[x, y, z]", whereas vanilla prints the class name with named x, y and z fields.
     */
    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
