// Stand-in for the game, written for this project (the game itself is not served here).
// Item stack: counts its wear and breaks at the item durability.
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1792.AIR);

    private final class_1792 item;
    private int wear;

    public class_1799(class_1935 item) {
        this.item = item.asItem();
    }

    /** A broken stack is empty. */
    public class_1792 method_7909() {
        return isBroken() ? class_1792.AIR : item;
    }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBreak) {
        if (item.durability() <= 0 || isBroken()) return;
        wear += amount;
        if (isBroken()) {
            onBreak.accept(entity);
        }
    }

    public int wear() {
        return wear;
    }

    private boolean isBroken() {
        return item.durability() > 0 && wear >= item.durability();
    }
}
