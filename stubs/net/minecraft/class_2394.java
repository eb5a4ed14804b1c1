// Stand-in for the game, written for this project (the game itself is not served here).
// Particle effect.
package net.minecraft;

public record class_2394(class_2960 id) {
    public class_2394(String id) {
        this(new class_2960(id));
    }
}
