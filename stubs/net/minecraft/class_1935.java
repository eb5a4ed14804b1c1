// Stand-in for the game, written for this project (the game itself is not served here).
// Anything that stands for an item.
package net.minecraft;

public interface class_1935 {
    class_1792 asItem();
}
