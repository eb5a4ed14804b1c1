/*
 * Fabric entry point that runs the common setup and then wires the Fabric-only pieces: the reload
 * listener, the item group and the swing hooks.
 */
package ch.renrivex.totm.fabric;

import ch.renrivex.totm.Totm;

import net.fabricmc.api.ModInitializer;

public final class TotmFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Runs first, so the item register has been handed to the platform before the group and
        // swing handlers that read ModItems suppliers are set up.
        Totm.init();
        WeaponBehaviorReloadListener.register();
        ModItemGroupFabric.register();
        WeaponSwingHandler.register();
    }
}
