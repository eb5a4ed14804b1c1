// Stand-in for the game, written for this project (the game itself is not served here).
// Server player.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, name);
    }
}
