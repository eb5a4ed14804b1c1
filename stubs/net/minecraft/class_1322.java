// Stand-in for the game, written for this project (the game itself is not served here).
// Attribute modifier.
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID id, String name, double amount, class_1323 operation) {
    public enum class_1323 {
        field_6328,
    }
}
