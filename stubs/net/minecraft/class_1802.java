// Stand-in for Minecraft's Items (intermediary names kept): the items that the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8204 = new class_1792("filled_map", class_1839.field_8952, 0, null);
    /**
     * No crossbow use action here, unlike the game's crossbow.
     */
    public static final class_1792 field_8399 = new class_1792("crossbow", class_1839.field_8952, 72000, null);
    public static final class_1792 field_8810 = new class_1792("torch", class_1839.field_8952, 0, new class_2248());
    public static final class_1792 field_22001 = new class_1792("soul_torch", class_1839.field_8952, 0, new class_2248());
    public static final class_1792 field_8530 = new class_1792("redstone_torch", class_1839.field_8952, 0, new class_2248());
    public static final class_1792 field_8547 = new class_1792("trident", class_1839.field_8951, 72000, null);
}
