// Stand-in for the game, written for this project (the game itself is not served here).
// Resource pack type.
package net.minecraft;

public enum class_3264 {
    field_14190,
}
