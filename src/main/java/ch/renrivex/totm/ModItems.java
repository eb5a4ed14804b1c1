/*
 * Declares the mod's ten weapons as entries of one DeferredRegister tied to the mod id. Each
 * static field registers a name together with a supplier lambda, so no item object is built while
 * the class loads. The register hands those suppliers over to the platform when init calls
 * ITEMS.register(). Other code then reads the items through the returned RegistrySupplier fields.
 */
package ch.renrivex.totm;

import ch.renrivex.totm.weapon.ConfigurableAxe;
import ch.renrivex.totm.weapon.ConfigurableSword;
import ch.renrivex.totm.weapon.api.Api;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1834;
import net.minecraft.class_2960;
import net.minecraft.class_7924;

public final class ModItems {

    /**
     * Shared by every field below. Entries queued here reach the registry named by
     * class_7924.field_41197 only after init runs.
     */
    private static final DeferredRegister<class_1792> ITEMS =
            DeferredRegister.create(Totm.MOD_ID, class_7924.field_41197);

    private ModItems() {}

    /**
     * Builds the identifier from Totm.MOD_ID and the given path through Api.INSTANCE.idNsPath.
     * Each entry passes the same string here as to ITEMS.register, so renaming an item means
     * changing both.
     */
    private static class_2960 id(String path) {
        return Api.INSTANCE.idNsPath(Totm.MOD_ID, path);
    }

    /**
     * ConfigurableSword takes an int as its second argument, while ConfigurableAxe takes a float
     * (10.0f below). Both get a class_1793 built with method_7889(1) and a class_1814 value, and
     * the meaning of the numbers lives in those constructors.
     */
    public static final RegistrySupplier<class_1792> ANUBISS_SCYTHE = ITEMS.register("anubiss_scythe",
            () -> new ConfigurableSword(class_1834.field_8930, 6, -3.0f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), id("anubiss_scythe")));

    public static final RegistrySupplier<class_1792> TRITON_HAMMER = ITEMS.register("triton_hammer",
            () -> new ConfigurableAxe(class_1834.field_22033, 10.0f, -3.0f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904), id("triton_hammer")));

    public static final RegistrySupplier<class_1792> DOLPHIN_KNIFE = ITEMS.register("dolphin_knife",
            () -> new ConfigurableSword(class_1834.field_8930, 3, -1.8f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), id("dolphin_knife")));

    public static final RegistrySupplier<class_1792> MURASAME = ITEMS.register("murasame",
            () -> new ConfigurableSword(class_1834.field_8930, 5, -2.2f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), id("murasame")));

    public static final RegistrySupplier<class_1792> LIGHT_SABER = ITEMS.register("light_saber",
            () -> new ConfigurableSword(class_1834.field_8930, 4, -1.8f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), id("light_saber")));

    public static final RegistrySupplier<class_1792> ICE_SWORD = ITEMS.register("ice_sword",
            () -> new ConfigurableSword(class_1834.field_8930, 6, -2.4f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), id("ice_sword")));

    public static final RegistrySupplier<class_1792> RAGNAROK = ITEMS.register("ragnarok",
            () -> new ConfigurableSword(class_1834.field_22033, 5, -2.2f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904), id("ragnarok")));

    public static final RegistrySupplier<class_1792> ORICHALCUM = ITEMS.register("orichalcum",
            () -> new ConfigurableSword(class_1834.field_8930, 3, -1.8f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), id("orichalcum")));

    public static final RegistrySupplier<class_1792> WITHER_SKELETON_SWORD = ITEMS.register("wither_skeleton_sword",
            () -> new ConfigurableSword(class_1834.field_8930, 5, -2.5f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907), id("wither_skeleton_sword")));

    public static final RegistrySupplier<class_1792> PIGLIN_BRUTE_AXE = ITEMS.register("piglin_brute_axe",
            () -> new ConfigurableAxe(class_1834.field_8930, 8.0f, -3.0f,
                    new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907), id("piglin_brute_axe")));

    /**
     * Calling this first runs class initialisation, so all ten static fields have queued their
     * suppliers before ITEMS.register() runs. Totm.init is the caller.
     */
    public static void init() {
        ITEMS.register();
    }
}
