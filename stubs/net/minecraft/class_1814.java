// Stand-in for the game, written for this project (the game itself is not served here).
// Item rarity.
package net.minecraft;

public enum class_1814 {
    field_8903,
    field_8904,
    field_8907,
}
