// Stand-in for the Fabric loader API, written for this project (it is not served here).
// Creative tab builder.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {}

    public static class_1761.Builder builder() {
        return new class_1761.Builder();
    }
}
