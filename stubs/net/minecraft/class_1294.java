// Stand-in for the game, written for this project (the game itself is not served here).
// Status effects the mod names.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_38092 = new class_1291();

    private class_1294() {}
}
