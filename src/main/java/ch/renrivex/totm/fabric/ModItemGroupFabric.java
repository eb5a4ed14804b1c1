/*
 * Registers the mod's item group under TAB_ID, with RAGNAROK as its icon, a translatable title and
 * all ten items as entries. The icon and entry lambdas call get() on the ModItems suppliers only
 * when the group evaluates them, not while the builder is being assembled.
 */
package ch.renrivex.totm.fabric;

import ch.renrivex.totm.ModItems;
import ch.renrivex.totm.Totm;
import ch.renrivex.totm.weapon.api.Api;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItemGroupFabric {
    /**
     * Built from MOD_ID and "main"; the title key below uses the same "main" suffix.
     */
    public static final class_2960 TAB_ID =
            Api.INSTANCE.idNsPath(Totm.MOD_ID, "main");

    private ModItemGroupFabric() {}

    public static void register() {
        class_2378.method_10230(class_7923.field_44687, TAB_ID,
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(ModItems.RAGNAROK.get()))
                        .method_47321(class_2561.method_43471("itemGroup." + Totm.MOD_ID + ".main"))
                        .method_47317((context, entries) -> {
                            // Entries follow the declaration order in ModItems. An item added
                            // there does not appear in this group until a line is added here as
                            // well.
                            entries.method_45421(ModItems.ANUBISS_SCYTHE.get());
                            entries.method_45421(ModItems.TRITON_HAMMER.get());
                            entries.method_45421(ModItems.DOLPHIN_KNIFE.get());
                            entries.method_45421(ModItems.MURASAME.get());
                            entries.method_45421(ModItems.LIGHT_SABER.get());
                            entries.method_45421(ModItems.ICE_SWORD.get());
                            entries.method_45421(ModItems.RAGNAROK.get());
                            entries.method_45421(ModItems.ORICHALCUM.get());
                            entries.method_45421(ModItems.WITHER_SKELETON_SWORD.get());
                            entries.method_45421(ModItems.PIGLIN_BRUTE_AXE.get());
                        })
                        .method_47324());
    }
}
