/*
 * Plugs weapon behavior parsing into the resource reload cycle. load parses every behavior from
 * the resource manager on the given executor, and apply then swaps the parsed map into
 * WeaponBehaviors. A null result leaves the current map in place, while an empty map still
 * replaces it and only logs a warning.
 */
package ch.renrivex.totm.fabric;

import ch.renrivex.totm.Totm;
import ch.renrivex.totm.weapon.WeaponBehavior;
import ch.renrivex.totm.weapon.WeaponBehaviorLoader;
import ch.renrivex.totm.weapon.WeaponBehaviors;
import ch.renrivex.totm.weapon.api.Api;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

/**
 * Listener that reloads the weapon behavior data whenever server data is
 * reloaded. Registered via
 * {@code ResourceManagerHelper.registerReloadListener}.
 */
public final class WeaponBehaviorReloadListener implements SimpleResourceReloadListener<Map<class_2960, WeaponBehavior>> {

    /**
     * Returned by getFabricId as the listener's identifier; built from MOD_ID and
     * "weapon_behaviors".
     */
    public static final class_2960 ID = Api.INSTANCE.idNsPath(Totm.MOD_ID, "weapon_behaviors");

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public CompletableFuture<Map<class_2960, WeaponBehavior>> load(class_3300 manager,
                                                                    class_3695 profiler,
                                                                    Executor executor) {
        // Parsing runs on the executor handed in by the reload, and its result becomes the data
        // argument of apply.
        return CompletableFuture.supplyAsync(() -> WeaponBehaviorLoader.parseAll(manager), executor);
    }

    @Override
    public CompletableFuture<Void> apply(Map<class_2960, WeaponBehavior> data,
                                          class_3300 manager,
                                          class_3695 profiler,
                                          Executor executor) {
        if (data == null) {
            // No result from the loader: keep the previous map.
            Totm.LOGGER.warn("Weapon behavior reload produced null; keeping the previous behavior map.");
            return CompletableFuture.completedFuture(null);
        }
        // Read before the swap, so the warning can report how many entries are about to be lost.
        int previous = WeaponBehaviors.size();
        // Example: 4 previous entries and an empty map logs the warning with 4 and then clears
        // them all. An empty map with 0 previous entries replaces silently.
        if (data.isEmpty() && previous > 0) {
            Totm.LOGGER.warn("Weapon behavior reload produced an empty map (was {} entries). "
                    + "All behaviors will be disabled.", previous);
        }
        // The map is swapped in during apply rather than load, so the parsing task never writes to
        // WeaponBehaviors.
        WeaponBehaviors.replaceAll(data);
        return CompletableFuture.completedFuture(null);
    }

    public static void register() {
        // Attached to the class_3264.field_14190 resource type, so the listener runs on each
        // reload of that type.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new WeaponBehaviorReloadListener());
    }
}
