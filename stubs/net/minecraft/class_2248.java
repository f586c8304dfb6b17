// Stand-in for Minecraft's Block (intermediary names kept): the game can't be had here.
package net.minecraft;

public class class_2248 {
    public static class_2248 method_9503(class_1792 item) {
        return item.block != null ? item.block : class_2246.field_10124;
    }
}
