// Stand-in for the game, written for this project (the game itself is not served here).
// Living entity: health (max 20), status effects, held stacks and the hand-swinging flag.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Clamps health to a fixed 20 where the game uses the max-health attribute, and logs damage, heals
 * and effects as world events.
 */
public class class_1309 extends class_1297 {
    public static final float MAX_HEALTH = 20;

    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public class_1799 mainHand = class_1799.EMPTY;
    public class_1799 offHand = class_1799.EMPTY;
    public boolean field_6252;
    private float health = MAX_HEALTH;

    public class_1309(class_1937 world, String name) {
        super(world, name);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(MAX_HEALTH, health));
    }

    public void method_6025(float amount) {
        method_6033(health + amount);
        method_37908().event("heal " + name + " " + amount + ", health " + health);
    }

    /**
     * Always true and takes the full amount; the game can refuse damage or reduce it.
     */
    public boolean method_5643(class_1282 source, float amount) {
        method_6033(health - amount);
        method_37908().event("damage " + name + " " + amount + " " + source.type().method_40237().method_29177()
                + (source.attacker() == null ? "" : " by " + source.attacker().name) + ", health " + health);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        method_37908().event("effect " + class_7923.field_41174.getId(effect.effect()) + " on " + name
                + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier());
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        if (effects.remove(effect) == null) return false;
        method_37908().event("effect " + class_7923.field_41174.getId(effect) + " removed from " + name);
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    /** The attribute's base plus the main-hand item's modifiers for it. */
    public double attribute(class_1320 attribute) {
        double total = attribute.base();
        for (class_1322 modifier : mainHand.method_7909().method_7844(class_1304.field_6173).get(attribute)) {
            total += modifier.amount();
        }
        return total;
    }
}
