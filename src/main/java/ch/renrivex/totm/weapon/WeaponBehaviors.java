package ch.renrivex.totm.weapon;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_2960;

/**
 * Atomic in-memory store for the currently active weapon behaviors. The store starts
 * empty and is swapped wholesale by {@link #replaceAll}.
 */
public final class WeaponBehaviors {

    /**
     * Readers always see one complete immutable map; replaceAll swaps the whole reference at once.
     */
    private static final AtomicReference<Map<class_2960, WeaponBehavior>> BEHAVIORS =
        new AtomicReference<>(Map.of());

    private WeaponBehaviors() {}

    /**
     * Returns null when no behavior is stored for the id, and callers check for that.
     */
    public static WeaponBehavior get(class_2960 itemId) {
        return BEHAVIORS.get().get(itemId);
    }

    public static int size() {
        return BEHAVIORS.get().size();
    }

    public static void replaceAll(Map<class_2960, WeaponBehavior> data) {
        Objects.requireNonNull(data, "data");
        // Build the candidate in a HashMap so we get null-skipping (Map.copyOf rejects
        // entries with null keys/values), then snapshot it with Map.copyOf for
        // read-side immutability.
        int cap = (int) Math.ceil(data.size() / 0.75f) + 1;
        Map<class_2960, WeaponBehavior> sanitized = new HashMap<>(cap);
        for (Map.Entry<class_2960, WeaponBehavior> e : data.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                sanitized.put(e.getKey(), e.getValue());
            }
        }
        BEHAVIORS.set(Map.copyOf(sanitized));
    }
}
