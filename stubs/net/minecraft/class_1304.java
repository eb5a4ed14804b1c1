// Stand-in for the game, written for this project (the game itself is not served here).
// Equipment slot.
package net.minecraft;

public enum class_1304 {
    field_6173,
}
