// Stand-in for Minecraft's Hand (intermediary names kept): the game can't be had here.
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
