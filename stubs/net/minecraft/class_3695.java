// Stand-in for the game, written for this project (the game itself is not served here).
// Profiler, passed through.
package net.minecraft;

public interface class_3695 {
}
