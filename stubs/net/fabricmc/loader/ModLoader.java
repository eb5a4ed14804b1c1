// Stand-in for the Fabric loader, written for this project (it is not served here).
// Reads fabric.mod.json from the classpath and starts the entrypoints that it names.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;

public final class ModLoader {
    private static JsonObject metadata;
    private static Path resources;

    private ModLoader() {}

    /** Runs onInitialize of each main entrypoint, once per process, and returns the mod's metadata. */
    public static synchronized JsonObject load() throws Exception {
        if (metadata != null) return metadata;
        URL url = ModLoader.class.getClassLoader().getResource("fabric.mod.json");
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            metadata = JsonParser.parseReader(reader).getAsJsonObject();
        }
        resources = Path.of(url.toURI()).getParent();
        for (JsonElement entrypoint : metadata.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        return metadata;
    }

    /** The folder that holds the mod's own resources: its data pack. */
    public static Path resources() {
        return resources;
    }
}
