// Stand-in for Minecraft's LivingEntity (intermediary names kept): state that the stand-in game sets.
package net.minecraft;

public class class_1309 {
    public class_1306 mainArm = class_1306.field_6183;
    public boolean invisible;
    public int useTimeLeft;
    public class_1268 activeHand = class_1268.field_5808;
    public boolean riptide;

    public class_1306 method_6068() {
        return mainArm;
    }

    public boolean method_5767() {
        return invisible;
    }

    /**
     * In use whenever useTimeLeft is above 0; the game reads a tracked flag.
     */
    public boolean method_6115() {
        return useTimeLeft > 0;
    }

    public int method_6014() {
        return useTimeLeft;
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public boolean method_6123() {
        return riptide;
    }
}
