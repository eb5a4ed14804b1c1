// Stand-in for the game, written for this project (the game itself is not served here).
// Built-in registries, holding the game entries that the mod data and tests name.
package net.minecraft;

import java.util.List;

public final class class_7923 {
    public static final class_2378<class_1792> ITEMS = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_1291> field_41174 = registry("mob_effect");
    public static final class_2378<class_3414> field_41172 = registry("sound_event");
    public static final class_2378<class_1761> field_44687 = registry("item_group");

    static {
        class_2378.method_10230(ITEMS, new class_2960("air"), class_1792.AIR);
        class_2378.method_10230(field_41174, new class_2960("darkness"), class_1294.field_38092);
        class_2378.method_10230(field_41174, new class_2960("wither"), new class_1291());
        class_2378.method_10230(field_41174, new class_2960("dolphins_grace"), new class_1291());
        class_2378.method_10230(field_41172, new class_2960("entity.lightning_bolt.thunder"), new class_3414());
    }

    private class_7923() {}

    private static <T> class_2378<T> registry(String name) {
        return new class_2378<>(class_5321.ofRegistry(new class_2960(name)));
    }

    /** The built-in registry that a registry key names. */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> byKey(class_5321<class_2378<T>> key) {
        return (class_2378<T>) List.of(ITEMS, field_41174, field_41172, field_44687).stream()
                .filter(r -> r.key().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No built-in registry " + key.id()));
    }
}
