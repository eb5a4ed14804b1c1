// Stand-in for the game, written for this project (the game itself is not served here).
// Tooltip context, passed through.
package net.minecraft;

public interface class_1836 {
}
