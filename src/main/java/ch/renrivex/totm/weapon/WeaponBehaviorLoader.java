package ch.renrivex.totm.weapon;

import ch.renrivex.totm.Totm;
import ch.renrivex.totm.weapon.api.Api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/**
 * Loads weapon behavior JSON files from the {@code weapon_behaviors} folder and holds the
 * field-name whitelists used to warn on typos.
 *
 * <p>Files whose name starts with {@code _} are skipped.
 */
public final class WeaponBehaviorLoader {

    private static final Gson GSON = new GsonBuilder().create();

    public static final String FOLDER = "weapon_behaviors";

    /**
     * The whitelists are read by reflection, so adding a public field to a DTO also makes its JSON
     * key accepted.
     */
    private static final Set<String> WEAPON_BEHAVIOR_FIELDS = publicFieldNames(WeaponBehavior.class);
    private static final Set<String> TRIGGER_CONFIG_FIELDS = publicFieldNames(TriggerConfig.class);
    private static final Set<String> WEAPON_ACTION_FIELDS = publicFieldNames(WeaponAction.class);

    /** Field names that were removed from the schema but may still appear in stale JSONs. */
    private static final Map<String, String> DEPRECATED_TRIGGER_FIELDS = Map.of(
        "cooldownTicks",
        "removed during the TICK_SELECTED refactor; "
            + "use per-action intervalTicks for throttling, or rely on "
            + "WeaponSwingHandler's 7-tick rate limit for SWING"
    );

    private WeaponBehaviorLoader() {}

    /**
     * Parses all weapon_behaviors JSON in the given resource manager.
     *
     * <p>Skips entries whose filename starts with {@code _}.
     */
    public static Map<class_2960, WeaponBehavior> parseAll(class_3300 rm) {
        Map<class_2960, WeaponBehavior> result = new HashMap<>();
        for (Map.Entry<class_2960, class_3298> entry
                : rm.method_14488(FOLDER, id -> id.method_12832().endsWith(".json")).entrySet()) {
            class_2960 fileId = entry.getKey();
            String fileName = fileId.method_12832().substring(fileId.method_12832().lastIndexOf('/') + 1);
            // Only the file name is checked, so files inside a folder whose name starts with _ are
            // still read.
            if (fileName.startsWith("_")) {
                continue;
            }
            try (InputStreamReader reader = new InputStreamReader(entry.getValue().method_14482(), StandardCharsets.UTF_8)) {
                // For example, weapon_behaviors/sub/foo_axe.json maps to item path foo_axe.
                // Folders and the source namespace are dropped, so two files with the same name
                // produce the same id and one replaces the other in result.
                String itemPathOnly = fileName.substring(0, fileName.length() - ".json".length());
                // Item ids always use this namespace, whatever namespace the file comes from.
                class_2960 itemId = Api.INSTANCE.idNsPath(Totm.MOD_ID, itemPathOnly);
                // We parse to JsonObject first so we can introspect for unknown
                // fields (typos) before binding to the DTO.
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                // Gson yields null for an empty document; other parse failures throw and are
                // logged by the catch below.
                if (root == null) {
                    Totm.LOGGER.warn("[{}] empty or non-object JSON; skipped", itemId);
                } else {
                    // Unknown fields only produce warnings; the file still loads.
                    checkUnknownFields(itemId, root);
                    WeaponBehavior behavior = GSON.fromJson(root, WeaponBehavior.class);
                    validate(itemId, behavior);
                    result.put(itemId, behavior);
                }
            } catch (Exception e) {
                // A failure skips only this file, and the remaining files are still read.
                Totm.LOGGER.warn("Failed to load behavior {}: {}", entry.getKey(), e.toString());
            }
        }
        Totm.LOGGER.info("Parsed {} weapon behavior entries", result.size());
        return result;
    }

    /**
     * This only warns; it never alters or rejects a behavior.
     */
    private static void validate(class_2960 itemId, WeaponBehavior behavior) {
        if (behavior == null || behavior.triggers == null) return;
        behavior.triggers.forEach((trigger, config) -> {
            if (config == null || config.actions == null) return;
            if (trigger == TriggerType.TICK_SELECTED) return;
            // intervalTicks is consulted only for TICK_SELECTED; on other
            // triggers the field is ignored, so we flag it at load time.
            for (int i = 0; i < config.actions.size(); i++) {
                WeaponAction action = config.actions.get(i);
                if (action == null) continue;
                // Copied into an effectively final local so the lambda can use it.
                int index = i;
                // Zero and negative values are not reported.
                action.intervalTicks()
                    .filter(n -> n > 0)
                    .ifPresent(n -> Totm.LOGGER.warn(
                        "[{}] trigger={} actions[{}] specifies intervalTicks={}; "
                            + "intervalTicks applies only to TICK_SELECTED. The "
                            + "value is ignored and the action runs on every "
                            + "trigger firing.",
                        itemId, trigger, index, n));
            }
        });
    }

    // Strict-schema validation: a typo on a field name would otherwise silently leave
    // the value at its default. We walk the parsed JsonObject and warn for any field
    // whose name doesn't appear in the corresponding DTO. Underscore-prefixed names
    // (`_comment`, `_note`, etc.) are exempt.
    private static void checkUnknownFields(class_2960 itemId, JsonObject root) {
        for (String key : root.keySet()) {
            if (key.startsWith("_")) continue;
            if (!WEAPON_BEHAVIOR_FIELDS.contains(key)) {
                Totm.LOGGER.warn("[{}] unknown top-level field '{}' (typo?)", itemId, key);
            }
        }
        JsonElement triggersElem = root.get("triggers");
        // A missing or non-object "triggers" value is left to the DTO binding, so there is nothing
        // to walk here.
        if (triggersElem == null || !triggersElem.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : triggersElem.getAsJsonObject().entrySet()) {
            String triggerName = e.getKey();
            JsonElement triggerVal = e.getValue();
            if (triggerVal == null || !triggerVal.isJsonObject()) continue;
            JsonObject triggerObj = triggerVal.getAsJsonObject();
            for (String key : triggerObj.keySet()) {
                if (key.startsWith("_")) continue;
                if (!TRIGGER_CONFIG_FIELDS.contains(key)) {
                    // Removed fields get a migration hint instead of the generic typo warning.
                    String deprecation = DEPRECATED_TRIGGER_FIELDS.get(key);
                    if (deprecation != null) {
                        Totm.LOGGER.warn(
                            "[{}] trigger={} uses deprecated field '{}': {}",
                            itemId, triggerName, key, deprecation
                        );
                    } else {
                        Totm.LOGGER.warn(
                            "[{}] trigger={} has unknown field '{}' (typo?)",
                            itemId, triggerName, key
                        );
                    }
                }
            }
            JsonElement actionsElem = triggerObj.get("actions");
            // A missing or non-array "actions" value is left to the DTO binding.
            if (actionsElem == null || !actionsElem.isJsonArray()) continue;
            JsonArray actions = actionsElem.getAsJsonArray();
            for (int i = 0; i < actions.size(); i++) {
                JsonElement actionElem = actions.get(i);
                if (actionElem == null || !actionElem.isJsonObject()) continue;
                JsonObject actionObj = actionElem.getAsJsonObject();
                for (String key : actionObj.keySet()) {
                    if (key.startsWith("_")) continue;
                    if (!WEAPON_ACTION_FIELDS.contains(key)) {
                        Totm.LOGGER.warn(
                            "[{}] trigger={} actions[{}] has unknown field '{}' (typo?)",
                            itemId, triggerName, i, key
                        );
                    }
                }
            }
        }
    }

    /**
     * Only public, non-static, non-transient fields declared directly on the class are included;
     * inherited and nested-class fields are left out.
     */
    private static Set<String> publicFieldNames(Class<?> clazz) {
        Set<String> names = new HashSet<>();
        for (Field f : clazz.getDeclaredFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod)) continue;
            if (Modifier.isTransient(mod)) continue;
            if (!Modifier.isPublic(mod)) continue;
            names.add(f.getName());
        }
        return Collections.unmodifiableSet(names);
    }
}
