// Stand-in for the Fabric loader API, written for this project (it is not served here).
// A mod entrypoint that fabric.mod.json names under entrypoints.main.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
