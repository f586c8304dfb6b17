// Stand-in for Minecraft's ModelTransformation (intermediary names kept): the game can't be had here.
package net.minecraft;

public class class_809 {
    public enum class_811 { field_4321, field_4322 }
}
