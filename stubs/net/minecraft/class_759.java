// Stand-in for Minecraft's first-person hand renderer (intermediary names kept). The renderer is not
// rebuilt: its draws and its own poses only record what was asked, each draw with the matrix it was
// drawn under, so that the mod's method_3228 can be seen at work.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_759 {
    private class_1799 field_4048;
    private List<String> records;
    private boolean drawn;

    /** Draws one frame of both hands, as the game does, and returns what each hand recorded. */
    public List<String> renderHands(class_742 player, class_1799 mainStack, class_1799 offStack, float swingProgress, float tickDelta) {
        field_4048 = offStack;
        List<String> lines = new ArrayList<>();
        for (class_1268 hand : class_1268.values()) {
            records = new ArrayList<>();
            drawn = false;
            class_4587 matrices = new class_4587();
            boolean mainHand = hand == class_1268.field_5808;
            class_1799 stack = mainHand ? mainStack : offStack;
            // Pitch and equip progress are always 0 here, where the game computes them for each
            // frame.
            method_3228(player, tickDelta, 0.0F, hand, swingProgress, stack, 0.0F, matrices, null, 0xF000F0);
            lines.add((mainHand ? "main" : "off") + " hand, " + stack + ":");
            lines.addAll(records);
            if (!drawn) {
                lines.add("nothing drawn");
            }
            lines.add("depth " + matrices.depth());
        }
        return lines;
    }

    private void record(class_4587 drawnUnder, String method, Object... arguments) {
        String line = method + Arrays.toString(arguments);
        if (drawnUnder != null) {
            drawn = true;
            line += " at " + drawnUnder.top();
        }
        records.add(line);
    }

    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Only records a line, where the game's method poses and draws the item and the arm.
        records.add("the game's own method_3228 ran: the mod was not applied");
    }

    /**
     * Records only; no item model is rendered.
     */
    public void method_3233(class_1309 entity, class_1799 stack, class_809.class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        record(matrices, "method_3233", stack, renderMode, "leftHanded=" + leftHanded);
    }

    /**
     * Only records, without moving the matrix as the game's version does; method_3217 and
     * method_3218 likewise.
     */
    protected void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) {
        record(null, "method_3224", arm, equipProgress);
    }

    protected void method_3217(class_4587 matrices, class_1306 arm, float swingProgress) {
        record(null, "method_3217", arm, swingProgress);
    }

    protected void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm) {
        record(matrices, "method_3219", equipProgress, swingProgress, arm);
    }

    protected void method_3231(class_4587 matrices, class_4597 vertexConsumers, int light, float pitch, float equipProgress, float swingProgress) {
        record(matrices, "method_3231", pitch, equipProgress, swingProgress);
    }

    protected void method_3222(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, class_1306 arm, float swingProgress, class_1799 stack) {
        record(matrices, "method_3222", equipProgress, arm, swingProgress, stack);
    }

    protected void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
        record(matrices, "method_3216", arm);
    }

    protected void method_3218(class_4587 matrices, float tickDelta, class_1306 arm, class_1799 stack) {
        record(null, "method_3218", tickDelta, arm, stack);
    }
}
