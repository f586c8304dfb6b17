// Stand-in for Minecraft's CrossbowItem (intermediary names kept): the game can't be had here.
package net.minecraft;

public class class_1764 {
    public static boolean method_7781(class_1799 stack) {
        return stack.charged;
    }

    public static int method_7775(class_1799 stack) {
        // Always 25 here; the game's pull time shortens with Quick Charge.
        return 25;
    }
}
