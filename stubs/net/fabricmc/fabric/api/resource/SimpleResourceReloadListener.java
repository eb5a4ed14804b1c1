// Stand-in for the Fabric loader API, written for this project (it is not served here).
// A reload listener whose reload runs load, then apply with its result.
package net.fabricmc.fabric.api.resource;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

public interface SimpleResourceReloadListener<T> {
    class_2960 getFabricId();

    CompletableFuture<T> load(class_3300 manager, class_3695 profiler, Executor executor);

    CompletableFuture<Void> apply(T data, class_3300 manager, class_3695 profiler, Executor executor);

    default CompletableFuture<Void> reload(class_3300 manager, class_3695 profiler, Executor executor) {
        return load(manager, profiler, executor).thenCompose(data -> apply(data, manager, profiler, executor));
    }
}
