// Stand-in for the game, written for this project (the game itself is not served here).
// Entity attribute with its base value.
package net.minecraft;

public record class_1320(String name, double base) {
}
