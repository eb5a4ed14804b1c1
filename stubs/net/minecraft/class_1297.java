// Stand-in for the game, written for this project (the game itself is not served here).
// Entity: a named thing with a world, a position and frozen ticks.
package net.minecraft;

public class class_1297 {
    public final String name;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private int frozenTicks;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
        world.event("frozen " + name + " " + frozenTicks + " ticks");
    }

    public int frozenTicks() {
        return frozenTicks;
    }

    public class_8109 method_48923() {
        return world.damageSources();
    }
}
