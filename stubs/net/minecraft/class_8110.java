// Stand-in for the game, written for this project (the game itself is not served here).
// Damage type, as data packs define it.
package net.minecraft;

public record class_8110(String messageId, float exhaustion) {
}
