// Stand-in for the Architectury registry library, written for this project (it is not served here).
// The value that a DeferredRegister entry registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2960 id;
    private final Supplier<? extends T> factory;
    private T value;

    RegistrySupplier(class_2960 id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void register(class_2378<? super T> registry) {
        value = class_2378.method_10230(registry, id, factory.get());
    }

    @Override
    public T get() {
        return value;
    }
}
