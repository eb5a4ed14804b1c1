/*
 * Holds one entry of a trigger's action list as Gson binds it from a behavior file. Every field is
 * a nullable boxed value that stays null when its key is absent, and each Optional accessor wraps
 * one field so callers can branch on absence. The loader uses the names of the public instance
 * fields declared here as the list of accepted action keys. Adding, renaming or removing a public
 * field therefore changes which JSON keys load without a warning.
 */
package ch.renrivex.totm.weapon;

import java.util.Optional;

/**
 * One action step inside a trigger's {@code actions} list. Field names not declared here
 * are reported as unknown when the behavior file is loaded.
 */
public final class WeaponAction {
    /**
     * Gson binds this from the JSON string by ActionType constant name, so the spelling must match
     * exactly.
     */
    public ActionType type;

    /**
     * Boxed rather than primitive so that an omitted key stays null and can be told apart from an
     * explicit zero.
     */
    public Double amount;

    public String effect;
    public Integer duration;
    public Integer amplifier;

    public String particles;
    public Integer count;
    public Double speed;
    public Double offsetX;
    public Double offsetY;
    public Double offsetZ;
    public Double spreadX;
    public Double spreadY;
    public Double spreadZ;

    public String sound;
    public Float volume;
    public Float pitch;

    public Double x;
    public Double y;
    public Double z;

    public Double health;

    public String target;

    // Per-action throttle. Only applies to TICK_SELECTED triggers; on other triggers the
    // value is ignored and the action runs on every firing.
    public Integer intervalTicks;

    /**
     * These four hold nested JSON objects. The unknown-field check only walks an action's own
     * keys, so a typo inside one of these objects is not reported.
     */
    public RandomIntSpec randomInt;
    public CountScaleSpec countScale;
    public SpeedScaleSpec speedScale;
    public PitchScaleSpec pitchScale;

    /**
     * Accessors are methods, not fields, so they never enter the loader's whitelist, which is
     * built from declared fields only.
     */
    public Optional<Double> amount() { return Optional.ofNullable(this.amount); }
    public Optional<String> effect() { return Optional.ofNullable(this.effect); }
    public Optional<Integer> duration() { return Optional.ofNullable(this.duration); }
    public Optional<Integer> amplifier() { return Optional.ofNullable(this.amplifier); }
    public Optional<String> particles() { return Optional.ofNullable(this.particles); }
    public Optional<Integer> count() { return Optional.ofNullable(this.count); }
    public Optional<Double> speed() { return Optional.ofNullable(this.speed); }
    public Optional<Double> offsetX() { return Optional.ofNullable(this.offsetX); }
    public Optional<Double> offsetY() { return Optional.ofNullable(this.offsetY); }
    public Optional<Double> offsetZ() { return Optional.ofNullable(this.offsetZ); }
    public Optional<Double> spreadX() { return Optional.ofNullable(this.spreadX); }
    public Optional<Double> spreadY() { return Optional.ofNullable(this.spreadY); }
    public Optional<Double> spreadZ() { return Optional.ofNullable(this.spreadZ); }
    public Optional<String> sound() { return Optional.ofNullable(this.sound); }
    public Optional<Float> volume() { return Optional.ofNullable(this.volume); }
    public Optional<Float> pitch() { return Optional.ofNullable(this.pitch); }
    public Optional<Double> x() { return Optional.ofNullable(this.x); }
    public Optional<Double> y() { return Optional.ofNullable(this.y); }
    public Optional<Double> z() { return Optional.ofNullable(this.z); }
    public Optional<Double> health() { return Optional.ofNullable(this.health); }
    public Optional<String> target() { return Optional.ofNullable(this.target); }
    /**
     * The loader's validate uses this and warns only when the value is above zero on a trigger
     * other than TICK_SELECTED. A value of 0 or below passes silently.
     */
    public Optional<Integer> intervalTicks() { return Optional.ofNullable(this.intervalTicks); }
    public Optional<RandomIntSpec> randomInt() { return Optional.ofNullable(this.randomInt); }
    public Optional<CountScaleSpec> countScale() { return Optional.ofNullable(this.countScale); }
    public Optional<SpeedScaleSpec> speedScale() { return Optional.ofNullable(this.speedScale); }
    public Optional<PitchScaleSpec> pitchScale() { return Optional.ofNullable(this.pitchScale); }

    public static final class RandomIntSpec {
        public Integer min;
        public Integer max;
    }

    public static final class CountScaleSpec {
        public Integer base;
        public Double perAmount;
        public Integer min;
        public Integer max;
    }

    public static final class SpeedScaleSpec {
        public Double base;
        public Double perAmount;
        public Double min;
        public Double max;
    }

    public static final class PitchScaleSpec {
        public Float base;
        public Float perAmount;
        public Float min;
        public Float max;
    }
}
