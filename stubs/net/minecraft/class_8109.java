// Stand-in for the game, written for this project (the game itself is not served here).
// A world's damage sources.
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> types;

    public class_8109(class_5455 registries) {
        this.types = registries.method_30530(class_7924.field_42534);
    }

    public class_1282 method_48830() {
        return source("generic", null);
    }

    public class_1282 playerAttack(class_1657 player) {
        return source("player_attack", player);
    }

    private class_1282 source(String type, class_1297 attacker) {
        return new class_1282(types.method_40264(class_5321.method_29179(class_7924.field_42534, new class_2960(type))).orElseThrow(), attacker);
    }
}
