// Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary names kept): state that the stand-in game sets.
package net.minecraft;

public class class_742 extends class_1309 {
    public boolean spyglass;

    public boolean method_31550() {
        // A bare flag; the game checks for a spyglass in use.
        return spyglass;
    }
}
