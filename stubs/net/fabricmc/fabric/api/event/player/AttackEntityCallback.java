// Stand-in for the Fabric loader API, written for this project (it is not served here).
// A player attacks an entity; the first result that is not pass wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>(listeners -> (player, world, hand, entity, hitPos) ->
            Event.firstNotPass(listeners, listener -> listener.interact(player, world, hand, entity, hitPos)));

    class_1269 interact(class_1657 player, class_1937 world, class_1304 hand, class_1297 entity, class_243 hitPos);
}
