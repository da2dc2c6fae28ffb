// Stand-in for Minecraft 1.21.1.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

/** en_us of every mod on the classpath: assets/<id>/lang/en_us.json for each fabric.mod.json. */
public final class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    /**
     * Reads only each classpath mod's en_us.json, unlike Minecraft, whose default language reads
     * its own en_us strings.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            ClassLoader loader = Language.class.getClassLoader();
            try {
                for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                    URL lang = loader.getResource("assets/" + read(mod).get("id").getAsString() + "/lang/en_us.json");
                    if (lang != null) read(lang).entrySet().forEach(e -> instance.strings.put(e.getKey(), e.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }

    public String format(String key, Object... args) {
        Object[] text = new Object[args.length];
        for (int i = 0; i < args.length; i++) text[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // Uses String.format, unlike Minecraft, which fills only %s-style slots.
        return String.format(getOrDefault(key), text);
    }
}
