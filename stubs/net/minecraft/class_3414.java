// Stand-in for the game, written for this project (the game itself is not served here).
// Sound event; its id is where the sound registry holds it.
package net.minecraft;

public class class_3414 {
}
