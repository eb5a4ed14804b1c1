// Stand-in for the game, written for this project (the game itself is not served here).
// Creative tab: title, icon and the entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final EntryCollector collector;

    private class_1761(class_2561 title, Supplier<class_1799> icon, EntryCollector collector) {
        this.title = title;
        this.icon = icon;
        this.collector = collector;
    }

    public class_2561 title() {
        return title;
    }

    public class_1799 icon() {
        return icon.get();
    }

    public List<class_1792> entries() {
        List<class_1792> entries = new ArrayList<>();
        collector.collect(null, item -> entries.add(item.asItem()));
        return entries;
    }

    public interface Entries {
        void method_45421(class_1935 item);
    }

    /** context: the display parameters, of which this stand-in has none. */
    public interface EntryCollector {
        void collect(Object context, Entries entries);
    }

    public static class Builder {
        private class_2561 title;
        private Supplier<class_1799> icon;
        private EntryCollector collector;

        public Builder method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public Builder method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public Builder method_47317(EntryCollector collector) {
            this.collector = collector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(title, icon, collector);
        }
    }
}
