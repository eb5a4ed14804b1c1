// Stand-in for the game, written for this project (the game itself is not served here).
// Player list.
package net.minecraft;

import java.util.List;

public record class_3324(List<class_3222> players) {
    public List<class_3222> method_14571() {
        return players;
    }
}
