// Stand-in for the game, written for this project (the game itself is not served here).
// Resource manager over data pack folders; a later pack overrides an earlier one.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final List<Path> packs;

    /** Each pack is a folder holding data/<ns>/... */
    public class_3300(List<Path> packs) {
        this.packs = packs;
    }

    /** The files under data/<ns>/<folder>/ whose id (ns:folder/...) passes the filter. */
    public Map<class_2960, class_3298> method_14488(String folder, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        for (Path pack : packs) {
            Path data = pack.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                    Path relative = data.relativize(file);
                    if (relative.getNameCount() < 2) continue;
                    String path = relative.subpath(1, relative.getNameCount()).toString().replace(File.separatorChar, '/');
                    if (!path.startsWith(folder + "/")) continue;
                    class_2960 id = new class_2960(relative.getName(0).toString(), path);
                    if (filter.test(id)) found.put(id, new class_3298(file));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
