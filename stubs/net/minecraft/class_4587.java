// Stand-in for Minecraft's MatrixStack (intermediary names kept): a stack of JOML 4x4 matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class class_4587 {
    /**
     * Position matrices only; the game's entries also keep a normal matrix.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    public void method_22907(class_1158 rotation) {
        stack.peek().rotate(rotation.quaternion);
    }

    public int depth() {
        return stack.size();
    }

    /** The top matrix row by row, each value rounded to 3 decimals. */
    public String top() {
        StringBuilder rows = new StringBuilder("[");
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                rows.append(Math.round(stack.peek().getRowColumn(row, column) * 1000) / 1000.0).append(column < 3 ? " " : row < 3 ? " | " : "]");
            }
        }
        return rows.toString();
    }
}
