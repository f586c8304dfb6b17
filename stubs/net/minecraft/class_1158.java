// Stand-in for Minecraft's Quaternion (intermediary name kept), held as a JOML quaternion.
package net.minecraft;

import org.joml.Quaternionf;

public class class_1158 {
    final Quaternionf quaternion;

    class_1158(Quaternionf quaternion) {
        this.quaternion = quaternion;
    }
}
