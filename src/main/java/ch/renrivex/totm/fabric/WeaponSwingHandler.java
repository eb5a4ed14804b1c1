/*
 * Turns player swings into SWING triggers for WeaponRuntime from three sources: attacks on
 * entities, attacks on blocks, and a per-tick check for a swing that has just started. All three
 * pass through trySwing, which keeps one last-accepted tick per player, so one swing reported by
 * more than one source fires only once within the cooldown. Both maps are WeakHashMaps keyed by
 * player, so their entries do not keep player objects alive.
 */
package ch.renrivex.totm.fabric;

import ch.renrivex.totm.weapon.TriggerType;
import ch.renrivex.totm.weapon.WeaponRuntime;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class WeaponSwingHandler {

    /**
     * Tick of each player's last accepted swing, shared by all three sources and written only by
     * trySwing.
     */
    private static final Map<class_1657, Long> LAST_SWING_TICK = new WeakHashMap<>();
    /**
     * Whether each player was swinging at the end of the previous server tick, used to detect the
     * false-to-true edge.
     */
    private static final Map<class_1657, Boolean> PREV_SWINGING = new WeakHashMap<>();
    /**
     * Minimum gap in world ticks between two accepted swings by one player.
     */
    private static final long SWING_COOLDOWN_TICKS = 7L;

    private WeaponSwingHandler() { }

    public static void register() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Returns before trySwing when world.field_9236 is set, so that side never consumes
            // the cooldown. Every path returns the same class_1269.field_5811 whether or not a
            // behavior ran.
            if (world.field_9236) return class_1269.field_5811;
            if (!trySwing(player)) return class_1269.field_5811;
            class_1799 stack = player.method_6047();
            // execute is called for whatever item the stack from method_6047 holds, so deciding
            // whether that item has a behavior is left to WeaponRuntime.
            class_2960 itemId = stack.method_7909().method_40131().method_40237().method_29177();
            // Targets that are not class_1309 are passed as null, the same as for a block hit.
            class_1309 other = (entity instanceof class_1309 le) ? le : null;
            WeaponRuntime.execute(world, itemId, TriggerType.SWING, stack, player, other);
            return class_1269.field_5811;
        });

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (world.field_9236) return class_1269.field_5811;
            if (!trySwing(player)) return class_1269.field_5811;
            class_1799 stack = player.method_6047();
            class_2960 itemId = stack.method_7909().method_40131().method_40237().method_29177();
            WeaponRuntime.execute(world, itemId, TriggerType.SWING, stack, player, null);
            return class_1269.field_5811;
        });

        // Detects the start of a swing animation on the server
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Only players in the server's player list are checked, once per tick after the tick
            // ends.
            for (class_3222 player : server.method_3760().method_14571()) {
                boolean swinging = player.field_6252;
                boolean prev = PREV_SWINGING.getOrDefault(player, false);
                // Example: field_6252 false last tick and true now starts a swing; while it stays
                // true on later ticks, nothing fires again. If trySwing refuses the edge, that
                // swing is dropped, because the flag is stored below either way.
                if (swinging && !prev && trySwing(player)) {
                    class_1799 stack = player.method_6047();
                    class_2960 itemId = stack.method_7909().method_40131().method_40237().method_29177();
                    WeaponRuntime.execute(player.method_37908(), itemId, TriggerType.SWING, stack, player, null);
                }
                PREV_SWINGING.put(player, swinging);
            }
        });
    }

    private static boolean trySwing(class_1657 player) {
        long now = player.method_37908().method_8510();
        // A missing entry counts as a swing one cooldown ago, so the first swing is accepted. If
        // now falls below last, the difference is negative and swings are refused until it catches
        // up.
        long last = LAST_SWING_TICK.getOrDefault(player, now - SWING_COOLDOWN_TICKS);
        // Example: a swing accepted at tick 100 and a second source at 103 gives 3 < 7, so it is
        // refused; a swing at 107 gives 7 and is accepted. The tick is recorded before any item is
        // looked at, so swinging with any item starts the cooldown.
        if (now - last < SWING_COOLDOWN_TICKS) return false;
        LAST_SWING_TICK.put(player, now);
        return true;
    }
}
