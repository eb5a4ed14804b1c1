// Stand-in for the game, written for this project (the game itself is not served here).
// Identifier "namespace:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new class_151("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
    }

    /** Parses "ns:path"; without a colon the namespace is minecraft. */
    public class_2960(String id) {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
