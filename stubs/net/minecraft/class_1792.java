// Stand-in for the game, written for this project (the game itself is not served here).
// Item: does nothing of its own; knows its registry reference once registered.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class class_1792 implements class_1935 {
    /** The item of an empty stack. */
    public static final class_1792 AIR = new class_1792(new class_1793());
    protected static final UUID field_8006 = UUID.nameUUIDFromBytes("attack damage".getBytes(StandardCharsets.UTF_8));
    protected static final UUID field_8001 = UUID.nameUUIDFromBytes("attack speed".getBytes(StandardCharsets.UTF_8));

    class_6880.class_6883<class_1792> reference;

    public class_1792(class_1793 settings) {
    }

    public class_6880.class_6883<class_1792> method_40131() {
        return reference;
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return ImmutableMultimap.of();
    }

    /** Uses before a stack of this item breaks; 0 never breaks. */
    public int durability() {
        return 0;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public static class class_1793 {
        public int maxCount = 64;
        public class_1814 rarity = class_1814.field_8903;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
