// Stand-in for the game, written for this project (the game itself is not served here).
// Server world: spawns particles in batches.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(class_5455 registries) {
        super(registries, false);
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        event("particles " + particle.id() + " x" + count + " at " + new class_243(x, y, z) + " speed " + speed);
        return count;
    }
}
