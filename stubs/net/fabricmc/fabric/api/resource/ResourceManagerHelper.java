// Stand-in for the Fabric loader API, written for this project (it is not served here).
// Keeps the reload listeners of each pack type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> BY_TYPE = new EnumMap<>(class_3264.class);

    private final List<SimpleResourceReloadListener<?>> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) {
        return BY_TYPE.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(SimpleResourceReloadListener<?> listener) {
        listeners.add(listener);
    }

    public List<SimpleResourceReloadListener<?>> listeners() {
        return listeners;
    }
}
