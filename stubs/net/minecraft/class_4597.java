// Stand-in for Minecraft's VertexConsumerProvider (intermediary name kept): only passed through here.
package net.minecraft;

public interface class_4597 {}
