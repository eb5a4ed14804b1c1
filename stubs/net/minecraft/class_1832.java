// Stand-in for the game, written for this project (the game itself is not served here).
// Tool material.
package net.minecraft;

public interface class_1832 {
    float method_8028();

    int durability();
}
