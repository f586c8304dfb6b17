// Stand-in for Minecraft's MathHelper (intermediary names kept): the game can't be had here.
package net.minecraft;

public class class_3532 {
    public static float method_15374(float value) {
        // Exact Math.sin here; the game reads a sine table.
        return (float) Math.sin(value);
    }

    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }
}
