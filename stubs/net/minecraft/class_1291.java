// Stand-in for the game, written for this project (the game itself is not served here).
// Status effect; its id is where the effect registry holds it.
package net.minecraft;

public class class_1291 {
}
