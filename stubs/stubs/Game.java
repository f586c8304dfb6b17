// Stand-in for the game: it can't be had here. It builds the player and its two hand stacks from
// key=value words and draws one frame of the hands through the hand renderer.
package stubs;

import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_2248;
import net.minecraft.class_742;
import net.minecraft.class_759;

public final class Game {
    public static List<String> frame(String... args) {
        class_742 player = new class_742();
        class_1799 mainStack = stack("empty");
        class_1799 offStack = stack("empty");
        float swingProgress = 0.0F;
        // Half a tick unless tick= is given; the game passes each frame's partial tick.
        float tickDelta = 0.5F;
        boolean charged = false;
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            String value = pair.length > 1 ? pair[1] : "";
            switch (pair[0]) {
                case "main" -> mainStack = stack(value);
                case "off" -> offStack = stack(value);
                case "arm" -> player.mainArm = value.equals("left") ? class_1306.field_6182 : class_1306.field_6183;
                case "swing" -> swingProgress = Float.parseFloat(value);
                case "use" -> player.useTimeLeft = Integer.parseInt(value);
                case "active" -> player.activeHand = value.equals("off") ? class_1268.field_5810 : class_1268.field_5808;
                case "riptide" -> player.riptide = true;
                case "spyglass" -> player.spyglass = true;
                case "invisible" -> player.invisible = true;
                case "charged" -> charged = true;
                case "tick" -> tickDelta = Float.parseFloat(value);
                default -> throw new IllegalArgumentException("unknown key: " + pair[0]);
            }
        }
        // Both stacks share one charged flag, where each crossbow in the game keeps its own.
        mainStack.charged = offStack.charged = charged;
        return new class_759().renderHands(player, mainStack, offStack, swingProgress, tickDelta);
    }

    private static class_1799 stack(String name) {
        return new class_1799(switch (name) {
            case "empty" -> null;
            case "filled_map" -> class_1802.field_8204;
            case "crossbow" -> class_1802.field_8399;
            case "torch" -> class_1802.field_8810;
            case "soul_torch" -> class_1802.field_22001;
            case "redstone_torch" -> class_1802.field_8530;
            case "trident" -> class_1802.field_8547;
            case "bow" -> new class_1792(name, class_1839.field_8953, 72000, null);
            case "apple" -> new class_1792(name, class_1839.field_8950, 32, null);
            case "potion" -> new class_1792(name, class_1839.field_8946, 32, null);
            case "shield" -> new class_1792(name, class_1839.field_8949, 72000, null);
            case "stone" -> new class_1792(name, class_1839.field_8952, 0, new class_2248());
            case "stick" -> new class_1792(name, class_1839.field_8952, 0, null);
            default -> throw new IllegalArgumentException("unknown item: " + name);
        });
    }
}
