// Stand-in for the game, written for this project (the game itself is not served here).
// Status effect instance.
package net.minecraft;

public record class_1293(class_1291 effect, int duration, int amplifier) {
}
