// Stand-in for Minecraft's Vec3f (intermediary names kept): the unit axes and rotations about them.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Unlike Minecraft's public, mutable Vec3f, only these four fixed axes can exist.
 */
public class class_1160 {
    public static final class_1160 field_20703 = new class_1160(1, 0, 0);
    public static final class_1160 field_20704 = new class_1160(0, -1, 0);
    public static final class_1160 field_20705 = new class_1160(0, 1, 0);
    public static final class_1160 field_20707 = new class_1160(0, 0, 1);
    private final float x, y, z;

    private class_1160(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1158 method_23214(float degrees) {
        return new class_1158(new Quaternionf().rotateAxis((float) Math.toRadians(degrees), x, y, z));
    }
}
