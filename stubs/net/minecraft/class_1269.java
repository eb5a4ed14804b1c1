// Stand-in for the game, written for this project (the game itself is not served here).
// Interaction result.
package net.minecraft;

public enum class_1269 {
    field_5811,
}
