package ch.renrivex.totm.weapon.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

/// Registry API surface for totm-weapon: a small abstraction over Minecraft's internal API.
public abstract class Api {
    /**
     * Created once when Api loads, so every caller shares this one ApiImpl instance.
     */
    public static final Api INSTANCE = new ApiImpl();

    // Identifiers
    public abstract class_2960 idNsPath(String namespace, String path);
    /**
     * ApiImpl throws IllegalArgumentException for a malformed string rather than returning null.
     */
    public abstract class_2960 idFromString(String idString);

    // Items
    public abstract void damageItem(class_1799 itemStack, int amount, class_1309 entity);

    // Effects
    public abstract void applyEffect(class_1309 entity, String effectId, int durationTicks, int amplifier);
    public abstract void removeEffect(class_1309 entity, String effectId);

    // Sounds
    public abstract class_3414 resolveSound(String soundId);
}
