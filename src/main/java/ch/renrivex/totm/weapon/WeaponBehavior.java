package ch.renrivex.totm.weapon;

import java.util.EnumMap;

/**
 * Root DTO for a weapon-behavior JSON file in the {@code weapon_behaviors} folder. Each
 * file maps trigger blocks ("triggers") to action chains; the trigger picks <em>when</em>
 * actions run, {@code actions[]} picks <em>what</em> runs. The optional
 * {@code attackDamage} and {@code attackSpeed} override the weapon's attribute values.
 */
public final class WeaponBehavior {
    public String schemaVersion = "1";

    public EnumMap<TriggerType, TriggerConfig> triggers;

    public Double attackDamage;

    public Double attackSpeed;

    /**
     * Gson uses this no-arg constructor, so a file without "triggers" gets an empty map. An
     * explicit null still leaves the field null, which validate tolerates.
     */
    public WeaponBehavior() {
        this.triggers = new EnumMap<>(TriggerType.class);
    }
}
