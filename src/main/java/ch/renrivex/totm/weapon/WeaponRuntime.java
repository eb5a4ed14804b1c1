/*
 * Runs the actions configured for one weapon trigger. execute looks up the behaviour for the item
 * id and trigger, rolls its chance, gates swings on a status effect, charges durability once, then
 * walks the actions in list order and hands each to a private helper. The only state shared
 * between actions is lastResolvedAmount, set by EXTRA_DAMAGE and read by later PARTICLES and SOUND
 * actions to scale their count, speed and pitch. Helpers read optional action fields with fixed
 * defaults and pick self or other through pickTarget.
 */
package ch.renrivex.totm.weapon;

import ch.renrivex.totm.Totm;
import ch.renrivex.totm.weapon.api.Api;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public final class WeaponRuntime {

    private WeaponRuntime() {
    }

    // Custom damage type key for extra_damage actions
    private static final class_5321<class_8110> EXTRA_DAMAGE_KEY =
            class_5321.method_29179(
                    class_7924.field_42534,
                    Api.INSTANCE.idNsPath(Totm.MOD_ID, "extra_damage")
            );

    public static void execute(class_1937 world, class_2960 itemId, TriggerType trigger, class_1799 stack, class_1309 self, class_1309 other) {
        WeaponBehavior behavior = WeaponBehaviors.get(itemId);
        if (behavior == null || behavior.triggers == null) return;
        TriggerConfig config = behavior.triggers.get(trigger);
        if (config == null || config.actions == null || config.actions.isEmpty()) return;

        // The chance is rolled before durability is charged, so a failed roll costs nothing. A
        // swing that is later blocked by the darkness gate has still used its roll.
        if (!roll(config.chance)) return;

        if (trigger == TriggerType.SWING && !shouldExecuteSwingForDarkness(self, config)) {
            return;
        }

        // Charged once per firing, not per action, and before any TICK_SELECTED interval skips. A
        // tick where every action is skipped still costs durability.
        if (config.durabilityCost > 0) {
            Api.INSTANCE.damageItem(stack, config.durabilityCost, self);
        }

        // Stays NaN until an EXTRA_DAMAGE action runs. Particle or sound actions listed before it
        // use their unscaled values, so list order matters.
        double lastResolvedAmount = Double.NaN; // used to scale later particle and sound actions

        long worldTime = world.method_8510();
        for (int i = 0, n = config.actions.size(); i < n; i++) {
            WeaponAction action = config.actions.get(i);
            // Apply per-action interval throttling for tick_selected trigger
            if (trigger == TriggerType.TICK_SELECTED) {
                Integer interval = action.intervalTicks;
                if (interval != null && interval > 0) {
                    // With interval 20 an action runs only when worldTime is 0, 20, 40 and so on.
                    // Actions with no interval, or zero or less, run every tick.
                    if ((worldTime % interval) != 0L) continue; // skip this action this tick
                }
            }
            switch (action.type) {
                case EXTRA_DAMAGE -> {
                    double amount = resolveAmount(action, 0.0);
                    lastResolvedAmount = amount;
                    doExtraDamage(other, amount, self);
                }
                case APPLY_EFFECT -> doApplyOrRemoveEffect(world, self, other, action, true);
                case REMOVE_EFFECT -> doApplyOrRemoveEffect(world, self, other, action, false);
                case PARTICLES -> doParticles(world, self, other, action, lastResolvedAmount);
                case SOUND -> doSound(world, self, other, action, lastResolvedAmount);
                case LIGHTNING -> doLightning(world, self, other, action);
                case FREEZE -> doFreeze(world, self, other, action);
                case HEAL_SELF -> doHeal(self, action);
                case SELF_DAMAGE -> doSelfDamage(self, action);
                case SET_SELF_HEALTH -> doSetSelfHealth(self, action);
            }
        }
    }

    private static boolean roll(double chance) {
        // The bounds return without drawing a random number. For 0.25, true comes when the draw in
        // [0, 1) is below 0.25, about one call in four.
        if (chance >= 1.0) return true;
        if (chance <= 0.0) return false;
        return ThreadLocalRandom.current().nextDouble() < chance;
    }

    private static double resolveAmount(WeaponAction action, double defaultValue) {
        // A fixed amount takes precedence over randomInt when both are present.
        if (action.amount().isPresent()) {
            return action.amount().get();
        }
        if (action.randomInt().isPresent()) {
            WeaponAction.RandomIntSpec spec = action.randomInt().get();
            int min = spec.min != null ? spec.min : 0;
            // A missing max collapses the range to min alone, for example min 4 gives 4 every
            // time.
            int max = spec.max != null ? spec.max : min;
            // Reversed bounds are swapped. min 3, max 1 becomes 1..3, so bound is 3 and the result
            // is 1 plus nextInt(3), one of 1, 2 or 3.
            if (max < min) {
                int tmp = min;
                min = max;
                max = tmp;
            }
            int bound = (max - min + 1);
            // Only int overflow makes bound non-positive. For example min Integer.MIN_VALUE and
            // max 0 give 2^31 + 1, which wraps negative.
            if (bound <= 0) return defaultValue;
            return min + ThreadLocalRandom.current().nextInt(bound);
        }
        return defaultValue;
    }

    private static void doExtraDamage(class_1309 other, double amount, class_1309 attacker) {
        if (other == null) return;
        // Builds a source from the registered extra_damage type with the attacker attached. If the
        // key is absent, it falls back to the same source doSelfDamage uses.
        var source = other.method_37908().method_30349().method_30530(class_7924.field_42534)
                .method_40264(EXTRA_DAMAGE_KEY)
                .map(e -> new class_1282(e, attacker))
                .orElseGet(() -> other.method_48923().method_48830());
        other.method_5643(source, (float) amount);
    }

    private static class_1309 pickTarget(class_1309 self, class_1309 other, WeaponAction action, class_1309 defaultTarget) {
        // An absent target, or an unrecognised name, resolves to defaultTarget, so a freeze with no
        // target hits other.
        String targetName = action.target().orElse(null);
        if ("other".equals(targetName)) return other;
        if ("self".equals(targetName)) return self;
        return defaultTarget;
    }

    private static void doApplyOrRemoveEffect(class_1937 world, class_1309 self, class_1309 other, WeaponAction action, boolean apply) {
        // Effects default to the wielder, unlike freeze, which defaults to other.
        class_1309 target = pickTarget(self, other, action, self);
        if (target == null) return;
        String id = action.effect().orElse(null);
        if (id == null) return;
        if (apply) {
            // Defaults are 20 ticks at amplifier 0 when the action leaves them out.
            int duration = action.duration().orElse(20);
            int amplifier = action.amplifier().orElse(0);
            Api.INSTANCE.applyEffect(target, id, duration, amplifier);
        } else {
            Api.INSTANCE.removeEffect(target, id);
        }
    }

    private static void doParticles(class_1937 world, class_1309 self, class_1309 other, WeaponAction action, double lastAmount) {
        int count = action.count().orElse(20);
        String particleIdString = action.particles().orElse("minecraft:crit");
        // An unsupported id is rejected before count, speed or target are worked out, and only a
        // warning is logged.
        var effect = resolveSimpleParticleEffect(particleIdString);
        if (effect == null) {
            Totm.LOGGER.warn("Unknown or unsupported simple particle id '{}', skipping", particleIdString);
            return;
        }
        // Optional count/speed scaling based on last resolved amount (from extra_damage)
        count = scaleCount(count, action, lastAmount);
        double speed = scaleSpeed(action.speed().orElse(0.1), action, lastAmount);
        class_1309 target = pickTarget(self, other, action, self);
        if (target == null) return;
        var base = target.method_19538();
        double ox = action.offsetX().orElse(0.0);
        double oy = action.offsetY().orElse(0.0);
        double oz = action.offsetZ().orElse(0.0);
        double sx = action.spreadX().orElse(1.0);
        double sy = action.spreadY().orElse(1.0);
        double sz = action.spreadZ().orElse(1.0);

        // On the server the count, spread and speed go to a single spawn call.
        if (world instanceof class_3218 sw) {
            sw.method_14199(effect, base.field_1352 + ox, base.field_1351 + oy, base.field_1350 + oz,
                    count, sx, sy, sz, speed);
        } else {
            // Client-side spawn with random spread per particle
            for (int i = 0; i < count; i++) {
                // Each particle gets its own offset, drawn uniformly in [-sx, sx) and likewise for
                // y and z. With the default spread of 1.0 that is up to one block either way.
                double rx = (ThreadLocalRandom.current().nextDouble() * 2 - 1) * sx;
                double ry = (ThreadLocalRandom.current().nextDouble() * 2 - 1) * sy;
                double rz = (ThreadLocalRandom.current().nextDouble() * 2 - 1) * sz;
                // Client particles get velocity (0, speed, 0), so speed acts as upward drift here.
                world.method_8406(effect, base.field_1352 + ox + rx, base.field_1351 + oy + ry, base.field_1350 + oz + rz,
                        0.0, speed, 0.0);
            }
        }
    }

    private static int scaleCount(int original, WeaponAction action, double lastAmount) {
        if (Double.isNaN(lastAmount)) return original;
        // Example: base 5, perAmount 2 and lastAmount 6.0 give round(17.0) = 17, then the clamp
        // applies. Max is applied after min, so when min exceeds max the result is max.
        return action.countScale().map(s -> {
            // A missing base uses the unscaled count, so only perAmount adds to it.
            double base = s.base != null ? s.base : original;
            double per = s.perAmount != null ? s.perAmount : 0.0;
            int v = (int) Math.round(base + per * lastAmount);
            if (s.min != null) v = Math.max(v, s.min);
            if (s.max != null) v = Math.min(v, s.max);
            return v;
        }).orElse(original);
    }

    private static double scaleSpeed(double original, WeaponAction action, double lastAmount) {
        if (Double.isNaN(lastAmount)) return original;
        return action.speedScale().map(s -> {
            double base = s.base != null ? s.base : original;
            double per = s.perAmount != null ? s.perAmount : 0.0;
            // Unlike count, speed is not rounded. Base 0.1 with perAmount 0.05 and lastAmount 4.0
            // gives 0.3 before clamping.
            double v = base + per * lastAmount;
            if (s.min != null) v = Math.max(v, s.min);
            if (s.max != null) v = Math.min(v, s.max);
            return v;
        }).orElse(original);
    }

    private static class_2394 resolveSimpleParticleEffect(String idString) {
        try {
            // Malformed ids throw inside this block and end as null, which sends doParticles to
            // its warning path.
            var id = Api.INSTANCE.idFromString(idString);
            // Only the path is matched, case-insensitively, so the namespace is ignored. Both
            // "minecraft:CRIT" and "other:crit" select the crit entry.
            return switch (id.method_12832().toLowerCase(Locale.ROOT)) {
                case "crit" -> class_2398.field_11205;
                case "smoke" -> class_2398.field_11251;
                case "end_rod" -> class_2398.field_11207;
                case "bubble" -> class_2398.field_11247;
                case "snowflake" -> class_2398.field_28013;
                case "warped_spore" -> class_2398.field_22249;
                case "falling_obsidian_tear" -> class_2398.field_22447;
                case "soul_fire_flame" -> class_2398.field_22246;
                default -> null;
            };
        } catch (Exception ignored) {
            return null;
        }
    }

    private static void doSound(class_1937 world, class_1309 self, class_1309 other, WeaponAction action, double lastAmount) {
        String id = action.sound().orElse(null);
        if (id == null) return;
        // Ids that Api cannot resolve skip the sound silently, with no warning as particles give.
        class_3414 se = Api.INSTANCE.resolveSound(id);
        if (se == null) return;
        float vol = action.volume().orElse(1.0f);
        float basePitch = action.pitch().orElse(1.0f);
        // Volume is never scaled; only pitch follows lastAmount.
        float pitch = scalePitch(basePitch, action, lastAmount);
        class_1309 target = pickTarget(self, other, action, self);
        if (target == null) return;
        // Played at the target's block position, with null as the first argument and the fixed
        // category class_3419.field_15248.
        world.method_8396(null, target.method_24515(), se, class_3419.field_15248, vol, pitch);
    }

    private static float scalePitch(float original, WeaponAction action, double lastAmount) {
        if (Double.isNaN(lastAmount)) return original;
        return action.pitchScale().map(s -> {
            float base = s.base != null ? s.base : original;
            float per = s.perAmount != null ? s.perAmount : 0f;
            // The product is computed in double and then narrowed to float before clamping.
            float v = (float) (base + per * lastAmount);
            if (s.min != null) v = Math.max(v, s.min);
            if (s.max != null) v = Math.min(v, s.max);
            return v;
        }).orElse(original);
    }

    private static void doLightning(class_1937 world, class_1309 self, class_1309 other, WeaponAction action) {
        if (world.field_9236) return; // server only
        double ox = action.x().orElse(0.0);
        double oy = action.y().orElse(0.0);
        double oz = action.z().orElse(0.0);
        // Lightning ignores action.target and strikes at other when present, else at self, shifted
        // by x, y and z.
        var base = (other != null ? other.method_19538() : self.method_19538());
        // The position is floored to a block, then centred by the +0.5 on x and z below. A base x
        // of 10.7 with offset 0 becomes block 10 and a strike at 10.5.
        var pos = class_2338.method_49637(base.field_1352 + ox, base.field_1351 + oy, base.field_1350 + oz);
        class_1538 bolt = class_1299.field_6112.method_5883(world);
        if (bolt != null) {
            bolt.method_24203(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            world.method_8649(bolt);
        }
    }

    private static void doFreeze(class_1937 world, class_1309 self, class_1309 other, WeaponAction action) {
        class_1309 target = pickTarget(self, other, action, other);
        if (target == null) return;
        // Defaults to 60 ticks and replaces rather than adds to the target's current value.
        int duration = action.duration().orElse(60);
        // Set frozen ticks on the target
        target.method_32317(duration);
    }

    private static void doHeal(class_1309 self, WeaponAction action) {
        if (self == null) return;
        // A missing amount and missing randomInt give 0, so the call heals nothing.
        float amt = (float) resolveAmount(action, 0.0);
        self.method_6025(amt);
    }

    private static void doSelfDamage(class_1309 self, WeaponAction action) {
        if (self == null) return;
        float amt = (float) resolveAmount(action, 0.0);
        // Uses the same fallback source as doExtraDamage, with no attacker attached.
        self.method_5643(self.method_48923().method_48830(), amt);
    }

    private static void doSetSelfHealth(class_1309 self, WeaponAction action) {
        if (self == null) return;
        // A missing health field reuses the current health, so the call leaves health unchanged.
        float hp = action.health().orElse((double) self.method_6032()).floatValue();
        self.method_6033(hp);
    }

    /**
     * Checked only for SWING, after the chance roll and before durability. A null self blocks the
     * swing entirely.
     */
    private static boolean shouldExecuteSwingForDarkness(class_1309 self, TriggerConfig config) {
        if (self == null) return false;
        boolean darknessGated = false;
        for (WeaponAction action : config.actions) {
            // One matching REMOVE_EFFECT anywhere in the list gates the whole swing, including
            // actions of every other type.
            if (action.type == ActionType.REMOVE_EFFECT && "minecraft:darkness".equals(action.effect)) {
                darknessGated = true;
                break;
            }
        }
        if (!darknessGated) return true;
        // A gated swing runs only while self already has class_1294.field_38092.
        return self.method_6059(class_1294.field_38092);
    }
}
