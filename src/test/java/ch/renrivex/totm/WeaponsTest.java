/*
 * Tests the weapon mod end to end. Each test writes behavior JSON into a temporary data pack and
 * starts a MinecraftServer over that pack. It then drives the server with text commands such as
 * give, attack, swing and tick, and checks the world's recorded event strings, health, effects and
 * attributes. The hit helper bundles the most common path: one ice-sword HIT trigger, then one
 * attack. WeaponBehaviors is read statically, so each size assertion depends on the start or
 * reload that just ran.
 */
package ch.renrivex.totm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.renrivex.totm.weapon.WeaponBehaviors;
import ch.renrivex.totm.weapon.api.Api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the mod through the stand-in server, with data packs written here. */
class WeaponsTest {
    /**
     * Order matters: the tab's entries are compared against this list position by position.
     */
    private static final List<String> ITEMS = List.of("anubiss_scythe", "triton_hammer", "dolphin_knife", "murasame",
            "light_saber", "ice_sword", "ragnarok", "orichalcum", "wither_skeleton_sword", "piglin_brute_axe");
    /**
     * Effect maps are keyed by these instances, and class_1291 has no equals, so the registry must
     * hand back the same object on every lookup.
     */
    private static final class_1291 WITHER = class_7923.field_41174.method_10223(new class_2960("wither"));
    private static final class_1291 DARKNESS = class_7923.field_41174.method_10223(new class_2960("darkness"));

    /**
     * JUnit gives each test a fresh empty directory, so behavior files never carry over between
     * tests.
     */
    @TempDir
    Path pack;

    /**
     * Items, the tab and the behavior map are all keyed by identifiers in the mod's namespace.
     */
    private static class_2960 id(String path) {
        return new class_2960(Totm.MOD_ID, path);
    }

    /** Writes a behavior file into the pack; ' stands for ". */
    private void write(String name, String json) throws IOException {
        // The file name without .json becomes the behavior's id path, which is why lookups use
        // id("ice_sword").
        Path file = pack.resolve("data/" + Totm.MOD_ID + "/weapon_behaviors/" + name + ".json");
        Files.createDirectories(file.getParent());
        // Every single quote becomes a double quote, so an apostrophe meant as data would be
        // turned into a quote too.
        Files.writeString(file, json.replace('\'', '"'));
    }

    private MinecraftServer start() throws Exception {
        // Each call builds a new server, so a test can call start or hit twice and work with the
        // newer one.
        return new MinecraftServer(List.of(pack));
    }

    /** Starts with an ice sword whose HIT runs these actions, and attacks the mob with it. */
    private MinecraftServer hit(String actions) throws Exception {
        // The actions are spliced inside the array brackets, so callers pass comma-separated
        // objects without an outer array.
        write("ice_sword", "{'triggers': {'HIT': {'actions': [" + actions + "]}}}");
        MinecraftServer server = start();
        server.command("give ice_sword");
        server.command("attack");
        return server;
    }

    private static long count(MinecraftServer server, String prefix) {
        // Matching is by prefix, so "damage mob 2.0" also counts events that go on to name a
        // damage type and attacker.
        return server.world.events.stream().filter(e -> e.startsWith(prefix)).count();
    }

    @Test
    void startRegistersTheItemsAndTheTabAndParsesTheBehaviors() throws Exception {
        // The test pack is still empty here, yet ten behaviors get parsed, so they come from a
        // pack other than the test's.
        start();
        class_1761 tab = class_7923.field_44687.method_10223(id("main"));
        assertEquals(ITEMS.stream().map(WeaponsTest::id).toList(),
                tab.entries().stream().map(item -> item.method_40131().method_40237().method_29177()).toList());
        assertEquals(class_7923.ITEMS.method_10223(id("ragnarok")), tab.icon().method_7909());
        assertEquals(10, WeaponBehaviors.size());
    }

    @Test
    void reloadTakesPackFilesSkipsUnderscoredAndBrokenOnesAndReplacesTheMap() throws Exception {
        MinecraftServer server = start();
        // The test pack overrides: ice_sword gets 12 damage, the underscored file is not loaded,
        // and the broken murasame file drops murasame instead of falling back, leaving 10 - 1 = 9.
        write("ice_sword", "{'attackDamage': 12}");
        write("_ragnarok", "{}");
        write("murasame", "{ broken");
        server.reload();
        assertEquals(12.0, WeaponBehaviors.get(id("ice_sword")).attackDamage);
        assertNull(WeaponBehaviors.get(id("_ragnarok")));
        assertNull(WeaponBehaviors.get(id("murasame")));
        assertEquals(9, WeaponBehaviors.size());
        // Breaking all ten files empties the map, which shows that reload replaces it rather than
        // merging.
        for (String item : ITEMS) {
            write(item, "{ broken");
        }
        server.reload();
        assertEquals(0, WeaponBehaviors.size());
    }

    @Test
    void hitRunsItsActionsOnTheMobUnlessTheRollFails() throws Exception {
        // A chance of 0 makes every roll fail, so murasame's extra damage never runs and the count
        // stays 1.
        write("murasame", "{'triggers': {'HIT': {'chance': 0, 'actions': [{'type': 'EXTRA_DAMAGE', 'amount': 2}]}}}");
        write("ice_sword", "{'triggers': {'HIT': {'durabilityCost': 5, 'actions': ["
                + "{'type': 'APPLY_EFFECT', 'effect': 'minecraft:wither', 'target': 'other'}, {'type': 'EXTRA_DAMAGE', 'amount': 2}]}}}");
        MinecraftServer server = start();
        server.command("give ice_sword");
        server.command("attack");
        assertTrue(server.mob.method_6059(WITHER));
        // The mob starts at 20, so health 8 means 12 was taken in all, of which the extra damage
        // is 2.
        assertEquals(1, count(server, "damage mob 2.0 " + Totm.MOD_ID + ":extra_damage by player"));
        assertEquals(8.0f, server.mob.method_6032());
        // Wear 6 is the 5 from durabilityCost plus the 1 of an ordinary hit, which is all murasame
        // shows below.
        assertEquals(6, server.player.method_6047().wear());
        server.command("give murasame");
        server.command("attack");
        assertEquals(1, count(server, "damage mob 2.0"));
        assertEquals(1, server.player.method_6047().wear());
    }

    @Test
    void swingFiresAtMostOnceInSevenTicksAndTheDarknessGateHolds() throws Exception {
        write("ice_sword", "{'triggers': {'SWING': {'actions': [{'type': 'PARTICLES', 'particles': 'crit'}]}}}");
        MinecraftServer server = start();
        server.command("give ice_sword");
        // The attack's swing fires at tick 0, and the swing at tick 2 is held back. After tick 6 a
        // further swing is still held, and one more tick, reaching 7, lets it fire for a count of
        // 2.
        server.command("attack");
        server.command("tick 2");
        server.command("swing");
        server.command("tick 4");
        assertEquals(1, count(server, "particles minecraft:crit"));
        server.command("swing");
        server.command("tick");
        assertEquals(2, count(server, "particles minecraft:crit"));
        server.command("give light_saber");
        // The light saber's block hit yields nothing without darkness, fires once with it, and
        // then clears the player's darkness.
        server.command("tick 7");
        server.command("attack_block");
        server.command("tick 7");
        assertEquals(0, count(server, "particles minecraft:end_rod"));
        server.command("effect darkness");
        server.command("attack_block");
        assertEquals(1, count(server, "particles minecraft:end_rod"));
        assertTrue(!server.player.method_6059(DARKNESS));
    }

    @Test
    void aHeldWeaponTicksOnMultiplesOfItsIntervalOnceForBothHands() throws Exception {
        write("ice_sword", "{'triggers': {'TICK_SELECTED': {'actions': [{'type': 'PARTICLES', 'particles': 'crit', 'intervalTicks': 5}]}}}");
        MinecraftServer server = start();
        server.command("give ice_sword");
        server.command("give ice_sword offhand");
        // Within 12 ticks only 5 and 10 are multiples of 5, giving 2; a count of 4 would mean the
        // off-hand copy fired as well.
        server.command("tick 12");
        assertEquals(2, count(server, "particles minecraft:crit"));
    }

    @Test
    void behaviorAttributesSetTheMainHandTotals() throws Exception {
        write("ice_sword", "{'attackDamage': 7.4, 'attackSpeed': 2.0}");
        write("piglin_brute_axe", "{'attackSpeed': 1.0}");
        write("murasame", "{}");
        MinecraftServer server = start();
        // These are totals of attribute base plus modifiers. piglin_brute_axe keeps 12.0 damage
        // and murasame's empty file still gives 9.0 and 1.8, so fields left out take a default
        // value from outside the file.
        double[][] expected = {{7.4, 2.0}, {12.0, 1.0}, {9.0, 1.8}};
        String[] items = {"ice_sword", "piglin_brute_axe", "murasame"};
        for (int i = 0; i < items.length; i++) {
            server.command("give " + items[i]);
            assertEquals(expected[i][0], server.player.attribute(class_5134.field_23721), 1e-5, items[i]);
            assertEquals(expected[i][1], server.player.attribute(class_5134.field_23723), 1e-5, items[i]);
        }
    }

    @Test
    void theTooltipNamesTheWeapon() throws Exception {
        MinecraftServer server = start();
        for (String item : List.of("ice_sword", "piglin_brute_axe")) {
            server.command("give " + item);
            // The show output must contain the translation key tooltip.<mod id>.<item>.
            assertTrue(server.command("show").contains("tooltip." + Totm.MOD_ID + "." + item), item);
        }
    }

    @Test
    void aMalformedEffectOrSoundIdIsSkippedWithAWarning() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        MinecraftServer server;
        try {
            server = hit("{'type': 'APPLY_EFFECT', 'effect': 'Bad Id', 'target': 'other'}, {'type': 'SOUND', 'sound': 'Bad Id'},"
                    + "{'type': 'EXTRA_DAMAGE', 'amount': 1}");
        } finally {
            // Restored in finally so that a failing hit cannot leave stderr redirected for later
            // tests.
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Invalid effect id 'Bad Id'"));
        assertTrue(log.toString().contains("Invalid sound id 'Bad Id'"));
        // The bad ids are skipped one by one, so the EXTRA_DAMAGE after them still runs.
        // idFromString throws on the same string, while the actions only log a warning.
        assertTrue(server.mob.effects.isEmpty());
        assertEquals(1, count(server, "damage mob 1.0"));
        assertThrows(IllegalArgumentException.class, () -> Api.INSTANCE.idFromString("Bad Id"));
    }

    @Test
    void amountsAndScales() throws Exception {
        MinecraftServer server = hit("{'type': 'PARTICLES', 'particles': 'crit', 'count': 5, 'countScale': {'base': 1, 'perAmount': 2}},"
                + "{'type': 'EXTRA_DAMAGE', 'amount': 3, 'randomInt': {'min': 9, 'max': 9}},"
                + "{'type': 'PARTICLES', 'particles': 'crit', 'countScale': {'base': 1, 'perAmount': 2, 'max': 6}, 'speedScale': {'perAmount': 0.5}},"
                + "{'type': 'SOUND', 'sound': 'entity.lightning_bolt.thunder', 'pitchScale': {'perAmount': 0.1}},"
                + "{'type': 'EXTRA_DAMAGE', 'randomInt': {'min': 4, 'max': 3}}");
        // The first 14 characters are exactly "damage mob N.N", which drops the damage type and
        // health tail for single-digit amounts.
        List<String> extra = server.world.events.stream().filter(e -> e.contains("extra_damage")).map(e -> e.substring(0, 14)).toList();
        // An explicit amount of 3 wins over randomInt 9..9. The last action's swapped bounds 4..3
        // are accepted and give 3 or 4.
        assertEquals("damage mob 3.0", extra.get(0));
        assertTrue(List.of("damage mob 3.0", "damage mob 4.0").contains(extra.get(1)), extra.get(1));
        // The first PARTICLES comes before any amount and keeps its count of 5. After the amount
        // 3, count is 1 + 2*3 = 7 capped to 6, speed is 0.1 + 0.5*3 = 1.6 and pitch is 1.0 + 0.1*3
        // = 1.3.
        assertEquals(1, count(server, "particles minecraft:crit x5 at 0.0 65.0 0.0 speed 0.1"));
        assertEquals(1, count(server, "particles minecraft:crit x6 at 0.0 65.0 0.0 speed 1.6"));
        assertEquals(1, count(server, "sound minecraft:entity.lightning_bolt.thunder at 0 65 0 volume 1.0 pitch 1.3"));
    }

    @Test
    void targetsFollowTheNameOrTheActionsDefault() throws Exception {
        MinecraftServer server = hit("{'type': 'FREEZE'}, {'type': 'APPLY_EFFECT', 'effect': 'wither'},"
                + "{'type': 'APPLY_EFFECT', 'effect': 'darkness', 'target': 'other'},"
                + "{'type': 'FREEZE', 'target': 'self', 'duration': 7}");
        // FREEZE goes to the mob by default with 60 ticks, while a bare APPLY_EFFECT lands on the
        // player. An explicit target overrides either, and "wither" needs no namespace.
        assertEquals(60, server.mob.frozenTicks());
        assertEquals(7, server.player.frozenTicks());
        assertTrue(server.player.method_6059(WITHER) && !server.mob.method_6059(WITHER));
        assertTrue(server.mob.method_6059(DARKNESS));
    }

    @Test
    void healSelfDamageAndSetHealthActOnTheWielder() throws Exception {
        MinecraftServer server = hit("{'type': 'SELF_DAMAGE', 'amount': 5}, {'type': 'HEAL_SELF', 'amount': 2},"
                + "{'type': 'SET_SELF_HEALTH'}");
        // Damage of 5 gives 15, a heal of 2 gives 17, and SET_SELF_HEALTH without health leaves
        // 17; the damage names no attacker.
        assertEquals(1, count(server, "damage player 5.0 minecraft:generic, health 15.0"));
        assertEquals(17.0f, server.player.method_6032());
        server = hit("{'type': 'SET_SELF_HEALTH', 'health': 4}");
        assertEquals(4.0f, server.player.method_6032());
    }

    @Test
    void lightningStrikesTheTargetsBlockWithOffsetsAndUnknownParticlesAreSkipped() throws Exception {
        MinecraftServer server = hit("{'type': 'PARTICLES', 'particles': 'nope'}, {'type': 'LIGHTNING', 'x': 2, 'z': -3.5}");
        // The unknown particle name produces no event at all, so the lightning spawn is the only
        // match.
        assertEquals(List.of("spawned lightning_bolt at 3.5 65.0 -3.5"),
                server.world.events.stream().filter(e -> e.startsWith("spawned") || e.startsWith("particles")).toList());
    }
}
