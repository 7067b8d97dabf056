// Stand-in for Minecraft's Language (not the game's code): the en_us lang files of the loaded mods.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance = new Language();
    private final Map<String, String> entries = new HashMap<>();

    /** Loads assets/NAMESPACE/lang/en_us.json of each namespace found on the class path. */
    public static void load(Collection<String> namespaces) {
        Language language = new Language();
        for (String namespace : namespaces) {
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    language.entries.putAll(new Gson().<Map<String, String>>fromJson(
                            new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        instance = language;
    }

    public static Language m_128107_() { return instance; }

    public boolean m_6722_(String key) { return entries.containsKey(key); }

    /** The translation, or the key itself when the lang files lack it. */
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
