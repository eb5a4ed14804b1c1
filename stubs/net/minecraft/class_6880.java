// Stand-in for the game, written for this project (the game itself is not served here).
// Registry entry, and its registered reference.
package net.minecraft;

public interface class_6880<T> {
    class_5321<T> method_40237();

    T value();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }
    }
}
