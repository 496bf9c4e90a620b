// Stand-in for the app's back end: reads the plain JSON data files that seed the run.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The data folder: -Damx.server.data=..., default stubs/server/data under the working directory. */
public final class Data {
    private Data() { }

    public static Path folder() {
        return Paths.get(System.getProperty("amx.server.data", "stubs/server/data"));
    }

    /** The file NAME.json of the data folder as JSON; an empty object when there is no such file. */
    public static JsonElement load(String name) {
        Path file = folder().resolve(name + ".json");
        if (!Files.exists(file)) {
            System.out.println("(no data file " + file + ")");
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read " + file + ": " + e.getMessage(), e);
        }
    }
}
