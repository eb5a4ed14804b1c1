// Stand-in for the game, written for this project (the game itself is not served here).
// Particle types the mod names.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11205 = new class_2394("crit");
    public static final class_2394 field_11251 = new class_2394("smoke");
    public static final class_2394 field_11207 = new class_2394("end_rod");
    public static final class_2394 field_11247 = new class_2394("bubble");
    public static final class_2394 field_28013 = new class_2394("snowflake");
    public static final class_2394 field_22249 = new class_2394("warped_spore");
    public static final class_2394 field_22447 = new class_2394("falling_obsidian_tear");
    public static final class_2394 field_22246 = new class_2394("soul_fire_flame");

    private class_2398() {}
}
