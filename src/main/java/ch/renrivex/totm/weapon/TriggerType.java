package ch.renrivex.totm.weapon;

/**
 * Trigger surfaces a weapon behavior can attach actions to. Names must match the JSON
 * value strings exactly because Gson deserializes by enum {@code name()}.
 */
public enum TriggerType {
    /**
     * Also used as the keys of WeaponBehavior.triggers, so renaming breaks existing JSON.
     */
    HIT,
    SWING,
    TICK_SELECTED,
}
