// Stand-in for the game, written for this project (the game itself is not served here).
// Lightning bolt.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1937 world) {
        super(world, "lightning_bolt");
    }
}
