/*
 * Implements the abstract Api by building class_2960 values from strings and looking them up in
 * class_7923 registries to apply or remove effects, resolve sounds and damage item stacks. The
 * effect and sound methods pass their id strings through tryResolveId. That turns a malformed
 * string into a logged warning and null, so a bad id is skipped rather than thrown. idFromString
 * itself still throws IllegalArgumentException, wrapping class_151, for callers that want the
 * failure.
 */
package ch.renrivex.totm.weapon.api;

import ch.renrivex.totm.Totm;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_151;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/// Registry API surface for totm-weapon implementation.
public final class ApiImpl extends Api {
    @Override
    public class_2960 idNsPath(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public class_2960 idFromString(String idString) {
        try {
            return new class_2960(idString);
        } catch (class_151 e) {
            // Rethrowing as IllegalArgumentException lets tryResolveId catch a malformed id
            // without depending on class_151.
            throw new IllegalArgumentException("Invalid identifier: " + idString, e);
        }
    }

    @Override
    public void damageItem(class_1799 itemStack, int amount, class_1309 entity) {
        itemStack.method_7956(amount, entity, e -> {
        });
    }

    @Override
    public void applyEffect(class_1309 entity, String effectId, int durationTicks, int amplifier) {
        class_2960 id = tryResolveId(effectId, "effect");
        if (id == null) return;

        class_1291 effect = class_7923.field_41174.method_10223(id);
        // The null check skips an id that parses but for which the registry lookup returns
        // nothing.
        if (effect != null) {
            entity.method_6092(new class_1293(effect, durationTicks, amplifier));
        }
    }

    @Override
    public void removeEffect(class_1309 entity, String effectId) {
        class_2960 id = tryResolveId(effectId, "effect");
        if (id == null) return;

        class_1291 effect = class_7923.field_41174.method_10223(id);
        if (effect != null) {
            entity.method_6016(effect);
        }
    }

    @Override
    public class_3414 resolveSound(String soundId) {
        class_2960 id = tryResolveId(soundId, "sound");
        // Callers must handle null, which is returned here for a malformed sound id.
        if (id == null) return null;

        return class_7923.field_41172.method_10223(id);
    }

    // Returns null (after logging a warning) when the id string is malformed.
    private class_2960 tryResolveId(String idString, String context) {
        try {
            return idFromString(idString);
        } catch (IllegalArgumentException e) {
            Totm.LOGGER.warn("Invalid {} id '{}', skipping", context, idString);
            return null;
        }
    }
}
