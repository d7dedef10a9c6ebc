// Stand-in for Minecraft's Component: plain text, or a key resolved through en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public record Component(String text, boolean translatable) {
    private static final Map<String, JsonObject> LANGUAGES = new ConcurrentHashMap<>();

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    /** A key ("item.<namespace>.x") reads the language file of its namespace; one it lacks shows as it is. */
    public String getString() {
        String[] parts = text.split("\\.");
        JsonObject language = translatable && parts.length > 1 ? LANGUAGES.computeIfAbsent(parts[1], Component::load) : new JsonObject();
        return language.has(text) ? language.get(text).getAsString() : text;
    }

    private static JsonObject load(String namespace) {
        InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
