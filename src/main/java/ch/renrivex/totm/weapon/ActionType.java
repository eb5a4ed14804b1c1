package ch.renrivex.totm.weapon;

/**
 * The kind of action a {@link WeaponAction} carries. Names must match the JSON value strings
 * exactly because Gson deserializes by enum {@code name()}.
 */
public enum ActionType {
    /**
     * Gson binds these by name, so renaming a constant breaks existing JSON that uses the old
     * string.
     */
    EXTRA_DAMAGE,
    APPLY_EFFECT,
    REMOVE_EFFECT,
    PARTICLES,
    SOUND,
    LIGHTNING,
    FREEZE,
    HEAL_SELF,
    SELF_DAMAGE,
    SET_SELF_HEALTH,
}
