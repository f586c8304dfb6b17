// Stand-in for Minecraft's Item (intermediary name kept): the facts that the hand renderer reads.
package net.minecraft;

public class class_1792 {
    final String name;
    final class_1839 useAction;
    final int useTime;
    final class_2248 block;

    public class_1792(String name, class_1839 useAction, int useTime, class_2248 block) {
        this.name = name;
        this.useAction = useAction;
        this.useTime = useTime;
        this.block = block;
    }
}
