package com.example.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import stubs.Start;

/** Each test draws one frame through the stand-in loader and game, as the README's start does. */
class HoldItemsMixinTest {
    /** The main hand's records, then the off hand's, after checking that each hand left the matrix stack as it found it. */
    private static List<List<String>> frame(String... words) throws Exception {
        // The words are Game's key=value settings; Start boots Mixin on the first call only, and
        // later calls reuse the transformed classes.
        List<String> lines = Start.run(words);
        // Each hand gets a new stack holding only the base matrix, so a push left unpopped shows
        // as depth 2 and fails here, with the whole output as the message.
        assertEquals(List.of("depth 1", "depth 1"), lines.stream().filter(line -> line.startsWith("depth")).toList(), lines::toString);
        int end = lines.indexOf("depth 1");
        // For ["main hand, empty:", A, "depth 1", "off hand, empty:", "nothing drawn", "depth 1"],
        // end is 2, which gives [A] and ["nothing drawn"].
        return List.of(lines.subList(1, end), lines.subList(end + 2, lines.size() - 1));
    }

    private static List<String> methods(List<String> records) {
        // A record with no '[', such as "nothing drawn", makes substring throw.
        return records.stream().map(record -> record.substring(0, record.indexOf('['))).toList();
    }

    private static List<String> translation(String draw) {
        // Takes the fourth value of each of the first three rows, so "at [1.0 0.0 0.0 0.3 | 0.0
        // 1.0 0.0 0.0 | 0.0 0.0 1.0 -0.5 | ..." gives "0.3", "0.0" and "-0.5".
        return Stream.of(draw.substring(draw.indexOf(" at [") + 5).split(" \\| ")).limit(3).map(row -> row.split(" ")[3]).toList();
    }

    private static String drawOf(String method, List<String> records) {
        // Matches by prefix, and throws NoSuchElementException when no record matches.
        return records.stream().filter(record -> record.startsWith(method)).findFirst().orElseThrow();
    }

    /**
     * The first two records have no matrix because the stub's pose methods record without one;
     * field_6183 is Game's default main arm, and both 0.0 values are the equip and swing progress
     * the frame starts with.
     */
    @Test
    void theModDrawsTheItemAndThenTheArmHoldingIt() throws Exception {
        // A stick in the right hand at rest: shifted to (0.3, 0, -0.5), then the arm at x scale 1.1 * 2.7 and y, z scale 2.7.
        assertEquals(List.of("method_3224[field_6183, 0.0]", "method_3217[field_6183, 0.0]",
                "method_3233[stick, field_4322, leftHanded=false] at [1.0 0.0 0.0 0.3 | 0.0 1.0 0.0 0.0 | 0.0 0.0 1.0 -0.5 | 0.0 0.0 0.0 1.0]",
                "method_3219[0.0, 0.0, field_6183] at [2.97 0.0 0.0 0.0 | 0.0 2.7 0.0 0.1 | 0.0 0.0 2.7 0.0 | 0.0 0.0 0.0 1.0]"), frame("main=stick").get(0));
    }

    @Test
    void emptyHands() throws Exception {
        List<List<String>> bare = frame();
        // An empty main hand draws only the arm, under the untouched identity matrix.
        assertEquals(List.of("method_3219[0.0, 0.0, field_6183] at [1.0 0.0 0.0 0.0 | 0.0 1.0 0.0 0.0 | 0.0 0.0 1.0 0.0 | 0.0 0.0 0.0 1.0]"), bare.get(0));
        assertEquals(List.of("nothing drawn"), bare.get(1));
        // An invisible player draws nothing, even in the main hand.
        assertEquals(List.of("nothing drawn"), frame("invisible").get(0));
    }

    @Test
    void filledMapInBothHandsOnlyWhileTheOffHandIsEmpty() throws Exception {
        assertEquals(List.of("method_3231"), methods(frame("main=filled_map").get(0)));
        // A stick in the off hand turns the main hand's map into a method_3222 draw with the main
        // arm.
        assertTrue(frame("main=filled_map", "off=stick").get(0).get(0).startsWith("method_3222[0.0, field_6183, 0.0, filled_map]"));
    }

    @Test
    void crossbow() throws Exception {
        // A use time of 72000 less the 71990 ticks left, at the default half tick, is the 9.5
        // ticks below; 9.5 over the fixed pull time of 25 is 0.38.
        List<String> charging = frame("main=crossbow", "use=71990").get(0);
        // No arm is drawn while the crossbow is in use.
        assertEquals(List.of("method_3224", "method_3233"), methods(charging));
        // Pull progress 0.38 at 9.5 ticks: the pose's shift plus the rotated shake and pull shift.
        assertEquals(List.of("-0.465", "-0.093", "0.064"), translation(charging.get(1)));
        // Both are past full pull (25 ticks) at a point where the shake is nil: only the clamp makes them equal.
        assertEquals(frame("main=crossbow", "use=71973", "tick=0.683").get(0), frame("main=crossbow", "use=71968", "tick=0.515").get(0));
        // Charged and at rest: 0.985 and 0.174 are the cos and sin of about 10 degrees, a turn
        // about y, with x shifted by -0.642.
        assertEquals("method_3233[crossbow, field_4322, leftHanded=false] at [0.985 0.0 0.174 -0.642 | 0.0 1.0 0.0 0.0 | -0.174 0.0 0.985 0.0 | 0.0 0.0 0.0 1.0]",
                drawOf("method_3233", frame("main=crossbow", "charged").get(0)));
        assertEquals("method_3233[crossbow, field_4322, leftHanded=false] at [1.0 0.0 0.0 -0.318 | 0.0 1.0 0.0 -0.193 | 0.0 0.0 1.0 -0.2 | 0.0 0.0 0.0 1.0]",
                drawOf("method_3233", frame("main=crossbow", "charged", "swing=0.5").get(0)));
        // A left main arm draws in field_4321 with leftHanded=true.
        assertTrue(drawOf("method_3233", frame("main=crossbow", "arm=left").get(0)).startsWith("method_3233[crossbow, field_4321, leftHanded=true]"));
    }

    @Test
    void itemsInUse() throws Exception {
        // Items in use give two pose records: one before the item and one before the arm.
        List<String> twice = List.of("method_3224", "method_3233", "method_3224", "method_3219");
        List<String> bow = frame("main=bow", "use=71990").get(0);
        assertEquals(twice, methods(bow));
        // Pull progress 0.392 at 9.5 ticks: the pose's shift plus the rotated shake and pull shift.
        assertEquals(List.of("-0.27", "0.186", "0.17"), translation(bow.get(1)));
        // The stick is not in use, since no use= word is given, so riptide alone gives both draws.
        List<String> riptide = frame("main=stick", "riptide").get(0);
        assertEquals(twice, methods(riptide));
        assertEquals(List.of("-0.4", "0.8", "0.3"), translation(riptide.get(1)));
        assertEquals(List.of("0.472", "0.813", "-0.519"), translation(riptide.get(3)));
        List<String> drinking = frame("main=potion", "use=20", "arm=left").get(0);
        assertEquals(List.of("method_3218", "method_3224", "method_3233", "method_3218", "method_3224", "method_3219"), methods(drinking));
        // The shift after the draw is +4 for the main hand, though the arm is the left one.
        assertEquals("method_3219[0.0, 0.0, field_6182] at [2.97 0.0 0.0 4.3 | 0.0 2.7 0.0 -1.9 | 0.0 0.0 2.7 3.0 | 0.0 0.0 0.0 1.0]", drinking.get(5));
        assertEquals("method_3233[shield, field_4322, leftHanded=false] at [0.3 0.0 0.0 0.0 | 0.0 0.3 0.0 0.0 | 0.0 0.0 0.3 0.0 | 0.0 0.0 0.0 1.0]",
                drawOf("method_3233", frame("main=shield", "use=71990").get(0)));
    }

    @Test
    void otherItemsAtRest() throws Exception {
        // A torch is a block item too, so the block shift follows its own, at 3x.
        assertEquals("method_3233[torch, field_4322, leftHanded=false] at [3.0 0.0 0.0 1.4 | 0.0 3.0 0.0 -0.2 | 0.0 0.0 3.0 -2.1 | 0.0 0.0 0.0 1.0]",
                drawOf("method_3233", frame("main=torch").get(0)));
        List<String> stone = frame("main=stone").get(0);
        assertEquals("method_3233[stone, field_4322, leftHanded=false] at [1.0 0.0 0.0 0.6 | 0.0 1.0 0.0 0.0 | 0.0 0.0 1.0 -0.9 | 0.0 0.0 0.0 1.0]", stone.get(2));
        // 4.59 is 1.7 × 2.7 and 5.049 is 1.1 × 4.59, so the arm is scaled 1.7 times the stick's.
        assertEquals("method_3219[0.0, 0.0, field_6183] at [5.049 0.0 0.0 0.09 | 0.0 4.59 0.0 0.17 | 0.0 0.0 4.59 -0.05 | 0.0 0.0 0.0 1.0]", stone.get(3));
        // The trident's arm x scale of 2.376 is 0.88 × 2.7, not the 2.97 of a stick.
        assertEquals("method_3219[0.0, 0.0, field_6183] at [2.376 0.0 0.0 0.44 | 0.0 2.7 0.0 0.4 | 0.0 0.0 2.7 0.5 | 0.0 0.0 0.0 1.0]",
                drawOf("method_3219", frame("main=trident").get(0)));
    }

    @Test
    void spyglassInUseDrawsNeitherHand() throws Exception {
        // A spyglass in use hides both hands, whatever they hold.
        assertEquals(List.of(List.of("nothing drawn"), List.of("nothing drawn")), frame("main=stick", "off=torch", "spyglass"));
    }
}
