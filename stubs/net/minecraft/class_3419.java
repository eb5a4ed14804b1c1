// Stand-in for the game, written for this project (the game itself is not served here).
// Sound category.
package net.minecraft;

public enum class_3419 {
    field_15248,
}
