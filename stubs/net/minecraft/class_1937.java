// Stand-in for the game, written for this project (the game itself is not served here).
// World: time, client flag, entities; prints one line for each event.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    /** Every event line printed, in order. */
    public final List<String> events = new ArrayList<>();
    public long time;
    private final class_5455 registries;
    private final class_8109 damageSources;

    public class_1937(class_5455 registries, boolean isClient) {
        this.registries = registries;
        this.field_9236 = isClient;
        this.damageSources = new class_8109(registries);
    }

    public long method_8510() {
        return time;
    }

    /**
     * Always adds the entity and returns true, whereas the game can refuse a spawn and return
     * false.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        event("spawned " + entity.name + " at " + entity.method_19538());
        return true;
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        event("particle " + particle.id() + " at " + new class_243(x, y, z) + " velocity " + new class_243(vx, vy, vz));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        event("sound " + class_7923.field_41172.getId(sound) + " at " + pos + " volume " + volume + " pitch " + pitch);
    }

    public class_5455 method_30349() {
        return registries;
    }

    public class_8109 damageSources() {
        return damageSources;
    }

    public void event(String line) {
        events.add(line);
        System.out.println(line);
    }
}
