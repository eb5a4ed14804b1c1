// Stand-in for the game, written for this project (the game itself is not served here).
// Registry: keeps entries in registration order and answers lookups by id and by key.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        class_6880.class_6883<V> reference = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value);
        registry.entries.put(id, reference);
        if (value instanceof class_1792 item) {
            item.reference = (class_6880.class_6883<class_1792>) (Object) reference;
        }
        return value;
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> reference = entries.get(id);
        return reference == null ? null : reference.value();
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(entries.get(entryKey.method_29177())).filter(r -> r.method_40237().equals(entryKey));
    }

    public class_5321<? extends class_2378<T>> key() {
        return key;
    }

    public List<class_2960> ids() {
        return new ArrayList<>(entries.keySet());
    }

    /** The id of a registered value, or null. */
    public class_2960 getId(T value) {
        return entries.values().stream().filter(r -> r.value() == value).findFirst()
                .map(r -> r.method_40237().method_29177()).orElse(null);
    }
}
