// Stand-in for the game, written for this project (the game itself is not served here).
// Entity attributes.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23721 = new class_1320("attack_damage", 1.0);
    public static final class_1320 field_23723 = new class_1320("attack_speed", 4.0);

    private class_5134() {}
}
