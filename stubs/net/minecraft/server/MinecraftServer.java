// Stand-in for the game's server, written for this project (the game itself is not served here).
// Starts the mod as the loader does, loads the data packs, and lets a person act as a player
// through console commands, one a line on standard input.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleResourceReloadListener;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_151;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_3695;
import net.minecraft.class_5134;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class MinecraftServer {
    public final String modId;
    public final class_3218 world;
    public final class_3222 player;
    public class_1309 mob;
    private final class_3300 resources;

    /** packs: data pack folders, loaded after the mod's own resources. */
    public MinecraftServer(List<Path> packs) throws Exception {
        JsonObject mod = ModLoader.load();
        modId = mod.get("id").getAsString();
        List<Path> roots = new ArrayList<>(List.of(ModLoader.resources()));
        roots.addAll(packs);
        resources = new class_3300(roots);
        world = new class_3218(new class_5455(loadDamageTypes()));
        player = new class_3222(world, "player");
        player.method_24203(0, 65, 0);
        command("summon");
        reload();
    }

    /**
     * Builds a new list holding only the one player on every call, where the game keeps a single
     * player manager for all players.
     */
    public class_3324 method_3760() {
        return new class_3324(List.of(player));
    }

    /**
     * Only generic and player_attack are built in here, and any other damage type must come from a
     * pack file, whereas the game's own data defines its full set.
     */
    private class_2378<class_8110> loadDamageTypes() {
        class_2378<class_8110> types = new class_2378<>(class_7924.field_42534);
        class_2378.method_10230(types, new class_2960("generic"), new class_8110("generic", 0));
        class_2378.method_10230(types, new class_2960("player_attack"), new class_8110("player", 0.1f));
        for (Map.Entry<class_2960, class_3298> file
                : resources.method_14488("damage_type", id -> id.method_12832().endsWith(".json")).entrySet()) {
            String path = file.getKey().method_12832();
            try (Reader reader = new InputStreamReader(file.getValue().method_14482(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                class_2378.method_10230(types,
                        new class_2960(file.getKey().method_12836(), path.substring("damage_type/".length(), path.length() - ".json".length())),
                        new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return types;
    }

    /** Runs every server-data reload listener over the data packs. */
    public void reload() {
        for (SimpleResourceReloadListener<?> listener : ResourceManagerHelper.get(class_3264.field_14190).listeners()) {
            // Each listener runs on the calling thread through Runnable::run with an empty
            // profiler and is joined before the next starts, while the game reloads on background
            // executors.
            listener.reload(resources, new class_3695() { }, Runnable::run).join();
        }
    }

    /** One server tick: time, the held stacks' inventory tick, END_SERVER_TICK, the swing flag. */
    public void tick() {
        // Advances only the clock and the two held stacks, where a game tick runs every world,
        // entity and inventory slot.
        world.time++;
        player.mainHand.method_7909().method_7888(player.mainHand, world, player, 0, true);
        player.offHand.method_7909().method_7888(player.offHand, world, player, 40, false);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        player.field_6252 = false;
    }

    /** Runs one console command and returns what it prints. */
    public String command(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            return switch (args[0]) {
                case "give" -> give(args);
                case "effect" -> {
                    class_1291 effect = class_7923.field_41174.method_10223(new class_2960(args[1]));
                    if (effect == null) yield "unknown effect " + args[1];
                    player.method_6092(new class_1293(effect, args.length > 2 ? Integer.parseInt(args[2]) : 600, 0));
                    yield "ok";
                }
                case "attack" -> attack();
                case "attack_block" -> {
                    player.field_6252 = true;
                    class_2338 below = new class_2338(mob.method_24515().x(), mob.method_24515().y() - 1, mob.method_24515().z());
                    AttackBlockCallback.EVENT.invoker().interact(player, world, class_1304.field_6173, below, new class_243(0, 1, 0));
                    yield "hit the block at " + below;
                }
                case "swing" -> {
                    player.field_6252 = true;
                    yield "swinging";
                }
                case "tick" -> {
                    for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) tick();
                    yield "time " + world.time;
                }
                case "reload" -> {
                    reload();
                    yield "reloaded";
                }
                case "show" -> show();
                case "tab" -> tabs();
                case "summon" -> {
                    mob = new class_1309(world, "mob");
                    mob.method_24203(1, 65, 0);
                    yield "summoned a mob with " + mob.method_6032() + " health";
                }
                default -> "unknown command " + args[0] + "; commands: give <item> [offhand], effect <id> [ticks], "
                        + "attack, attack_block, swing, tick [n], reload, show, tab, summon";
            };
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException | class_151 e) {
            return "bad arguments: " + line;
        }
    }

    private String give(String[] args) {
        class_1792 item = class_7923.ITEMS.method_10223(args[1].contains(":") ? new class_2960(args[1]) : new class_2960(modId, args[1]));
        if (item == null) return "unknown item " + args[1];
        boolean offhand = args.length > 2 && args[2].equals("offhand");
        if (offhand) {
            player.offHand = new class_1799(item);
        } else {
            player.mainHand = new class_1799(item);
        }
        return "gave " + id(item) + (offhand ? " (off hand)" : " (main hand)");
    }

    /** Attacks the mob as the game's server does. */
    private String attack() {
        player.field_6252 = true;
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, world, class_1304.field_6173, mob, mob.method_19538());
        if (result != class_1269.field_5811) return "attack cancelled";
        class_1799 stack = player.mainHand;
        // Deals the attack-damage attribute as it stands, with none of the game's cooldown
        // scaling, critical hits or sweeping.
        mob.method_5643(world.damageSources().playerAttack(player), (float) player.attribute(class_5134.field_23721));
        stack.method_7909().method_7873(stack, mob, player);
        return "mob health " + mob.method_6032();
    }

    private String show() {
        List<class_2561> tooltip = new ArrayList<>();
        class_1799 stack = player.mainHand;
        stack.method_7909().method_7851(stack, world, tooltip, null);
        return describe(player) + "\n" + describe(mob)
                + "\nmain hand " + id(stack.method_7909()) + ", wear " + stack.wear() + "/" + stack.method_7909().durability()
                + "\noff hand " + id(player.offHand.method_7909())
                + "\ntooltip " + tooltip.stream().map(class_2561::key).toList()
                + "\nattack damage " + player.attribute(class_5134.field_23721) + ", attack speed " + player.attribute(class_5134.field_23723);
    }

    private static String describe(class_1309 entity) {
        return entity.name + ": health " + entity.method_6032() + ", frozen " + entity.frozenTicks() + " ticks, effects "
                + entity.effects.values().stream()
                        .map(e -> class_7923.field_41174.getId(e.effect()) + " " + e.duration() + " ticks")
                        .toList();
    }

    private static String tabs() {
        return class_7923.field_44687.ids().stream().map(id -> {
            class_1761 tab = class_7923.field_44687.method_10223(id);
            return "tab " + id + ": title " + tab.title().key() + ", icon " + MinecraftServer.id(tab.icon().method_7909())
                    + "\nentries " + tab.entries().stream().map(item -> MinecraftServer.id(item).toString()).collect(Collectors.joining(", "));
        }).collect(Collectors.joining("\n"));
    }

    private static class_2960 id(class_1792 item) {
        return item.method_40131().method_40237().method_29177();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Arrays.stream(args).map(Path::of).toList());
        System.out.println("registered items: " + class_7923.ITEMS.ids().stream()
                .filter(id -> id.method_12836().equals(server.modId)).map(class_2960::toString).collect(Collectors.joining(", ")));
        System.out.println("registered " + tabs());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println(server.command(line));
        }
    }
}
