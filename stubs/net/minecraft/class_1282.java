// Stand-in for the game, written for this project (the game itself is not served here).
// Damage source: its damage type and the entity that caused it, if any.
package net.minecraft;

public record class_1282(class_6880<class_8110> type, class_1297 attacker) {
}
