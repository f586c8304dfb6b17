// Stand-in for Minecraft's ItemStack (intermediary names kept): an item, or none for an empty stack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public boolean charged;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /**
     * Only a null item is empty; the game also checks air and count.
     */
    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7935() {
        return item.useTime;
    }

    public class_1839 method_7976() {
        return item.useAction;
    }

    public class_1792 method_7909() {
        return item;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item.name;
    }
}
