// Stand-in for the game, written for this project (the game itself is not served here).
// Bad identifier.
package net.minecraft;

public class class_151 extends RuntimeException {
    public class_151(String message) {
        super(message);
    }
}
