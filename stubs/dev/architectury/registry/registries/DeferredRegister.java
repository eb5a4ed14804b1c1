// Stand-in for the Architectury registry library, written for this project (it is not served here).
// Queues entries and registers them as modId:path in the registry that its key names.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<RegistrySupplier<? extends T>> queued = new ArrayList<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String path, Supplier<? extends R> factory) {
        RegistrySupplier<R> supplier = new RegistrySupplier<>(new class_2960(modId, path), factory);
        queued.add(supplier);
        return supplier;
    }

    public void register() {
        class_2378<T> registry = class_7923.byKey(key);
        for (RegistrySupplier<? extends T> supplier : queued) {
            supplier.register(registry);
        }
    }
}
