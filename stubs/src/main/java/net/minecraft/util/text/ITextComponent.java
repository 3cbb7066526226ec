// Stand-in for Minecraft's text component, with its JSON serializer (plain and translated text).
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The serializer handles only text and translate with arguments, whereas vanilla also writes and
 * reads style, extra siblings, other component kinds and top-level arrays.
 */
public interface ITextComponent {
    String getString();

    class Serializer {
        public static String func_150696_a(ITextComponent component) {
            return toJsonTree(component).toString();
        }

        private static JsonObject toJsonTree(ITextComponent component) {
            JsonObject json = new JsonObject();
            if (component instanceof TranslationTextComponent) {
                TranslationTextComponent t = (TranslationTextComponent) component;
                json.addProperty("translate", t.func_150268_i());
                JsonArray with = new JsonArray();
                for (Object arg : t.getArgs()) {
                    with.add(arg instanceof ITextComponent ? toJsonTree((ITextComponent) arg) : new JsonParser().parse(String.valueOf(arg)));
                }
                json.add("with", with);
            } else {
                json.addProperty("text", component.getString());
            }
            return json;
        }

        public static IFormattableTextComponent func_240643_a_(String json) {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonPrimitive()) return new StringTextComponent(e.getAsString());
            JsonObject o = e.getAsJsonObject();
            if (!o.has("translate")) return new StringTextComponent(o.get("text").getAsString());
            Object[] args = new Object[o.has("with") ? o.getAsJsonArray("with").size() : 0];
            for (int i = 0; i < args.length; i++) args[i] = func_240643_a_(o.getAsJsonArray("with").get(i).toString());
            return new TranslationTextComponent(o.get("translate").getAsString(), args);
        }
    }
}
