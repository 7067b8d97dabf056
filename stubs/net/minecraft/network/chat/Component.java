// Stand-in for Minecraft's Component (not the game's code): text that resolves through the lang file.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

import net.minecraft.ChatFormatting;

public interface Component {
    /** The text as shown: translations resolved, arguments filled in, siblings appended. */
    String getString();

    MutableComponent m_6881_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent m_237115_(String key) { return m_237110_(key); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    /** JSON form in the game's shape: text or translate/with, colour and style flags, extra. */
    class Serializer {
        public static String m_130703_(Component component) { return toJson((MutableComponent) component).toString(); }

        /** fromJson: null for JSON null. */
        public static MutableComponent m_130701_(String json) {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonNull() ? null : fromJson(element);
        }

        private static JsonElement toJson(MutableComponent component) {
            JsonObject object = new JsonObject();
            if (component.key == null) {
                object.addProperty("text", component.text);
            } else {
                object.addProperty("translate", component.key);
                // Written even with no arguments; the game then omits with.
                JsonArray with = new JsonArray();
                for (Object arg : component.args) {
                    with.add(arg instanceof Component c ? toJson((MutableComponent) c) : new JsonPrimitive(String.valueOf(arg)));
                }
                object.add("with", with);
            }
            for (ChatFormatting format : component.getStyle()) {
                String name = format.name().toLowerCase(Locale.ROOT);
                if (format.isColor()) {
                    object.addProperty("color", name);
                } else {
                    object.addProperty(name, true);
                }
            }
            // Written even with no siblings; the game then omits extra.
            JsonArray extra = new JsonArray();
            component.siblings.forEach(sibling -> extra.add(toJson((MutableComponent) sibling)));
            object.add("extra", extra);
            return object;
        }

        private static MutableComponent fromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                return m_237113_(element.getAsString());
            }
            // A JSON array throws here; the game reads one as a component list.
            JsonObject object = element.getAsJsonObject();
            MutableComponent component;
            if (object.has("translate")) {
                JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = with.get(i).isJsonPrimitive() ? with.get(i).getAsString() : fromJson(with.get(i));
                }
                component = m_237110_(object.get("translate").getAsString(), args);
            } else {
                // Keybind, score, selector and nbt objects throw NullPointerException here; the
                // game reads them.
                component = m_237113_(object.get("text").getAsString());
            }
            for (ChatFormatting format : ChatFormatting.values()) {
                String name = format.name().toLowerCase(Locale.ROOT);
                // A flag set to false still counts here; the game reads its value.
                if (format.isColor() ? object.has("color") && object.get("color").getAsString().equals(name) : object.has(name)) {
                    component.m_130940_(format);
                }
            }
            if (object.has("extra")) {
                object.getAsJsonArray("extra").forEach(sibling -> component.m_7220_(fromJson(sibling)));
            }
            return component;
        }
    }
}
