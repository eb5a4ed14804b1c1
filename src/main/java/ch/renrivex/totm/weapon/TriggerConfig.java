package ch.renrivex.totm.weapon;

import java.util.List;

/**
 * Per-trigger block inside a {@link WeaponBehavior}: the action chain plus optional
 * probability filter and durability cost.
 *
 * <p>Note: {@code intervalTicks}, when set on a non-{@link TriggerType#TICK_SELECTED}
 * trigger, is ignored — {@link WeaponBehaviorLoader#parseAll} warns at load time.
 */
public final class TriggerConfig {
    /**
     * These defaults apply when the JSON omits the key: the trigger always fires and costs no
     * durability.
     */
    public double chance = 1.0d;
    public int durabilityCost = 0;
    public List<WeaponAction> actions;
}
