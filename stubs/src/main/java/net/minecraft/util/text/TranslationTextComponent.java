// Stand-in for Minecraft's translated text component: getString() formats the en_us text that
// the assets/*/lang/en_us.json files on the classpath give the key (the key itself when none).
package net.minecraft.util.text;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent implements IFormattableTextComponent {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    public static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                for (URL url : Collections.list(cl.getResources("assets"))) {
                    java.net.URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) {
                        try {
                            java.nio.file.FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
                        } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                            // opened before
                        }
                    }
                    java.nio.file.Path assets = java.nio.file.Paths.get(uri);
                    try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.list(assets)) {
                        files.map(ns -> ns.resolve("lang/en_us.json")).filter(java.nio.file.Files::exists).forEach(lang -> {
                            try (InputStreamReader r = new InputStreamReader(java.nio.file.Files.newInputStream(lang), StandardCharsets.UTF_8)) {
                                JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                                o.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }

    @Override
    public String getString() {
        String format = language().getOrDefault(key, key);
        StringBuffer out = new StringBuffer();
        // Only %s and %n$s are replaced here, so %% stays as two percent signs, where Minecraft
        // turns it into one.
        Matcher m = Pattern.compile("%(?:(\\d+)\\$)?s").matcher(format);
        int next = 0;
        while (m.find()) {
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object a = i < args.length ? args[i] : "";
            m.appendReplacement(out, Matcher.quoteReplacement(a instanceof ITextComponent ? ((ITextComponent) a).getString() : String.valueOf(a)));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
