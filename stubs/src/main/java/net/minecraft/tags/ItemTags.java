// Stand-in for Minecraft's item tags: a tag's items are read from data/<namespace>/tags/items/
// <path>.json on the classpath (every such file, "values" joined) when first asked.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each value is taken as an item id and replace is ignored, whereas vanilla also resolves nested
 * tag references and loads tags on data reload.
 */
public class ItemTags {
    public static ITag.INamedTag<Item> func_199901_a(String id) {
        ResourceLocation name = new ResourceLocation(id);
        return new ITag.INamedTag<Item>() {
            private Set<Item> items;

            @Override
            public boolean func_230235_a_(Item item) {
                if (items == null) {
                    items = new HashSet<>();
                    String file = "data/" + name.func_110624_b() + "/tags/items/" + name.func_110623_a() + ".json";
                    try {
                        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(file))) {
                            try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                                for (JsonElement v : new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("values")) {
                                    items.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(v.getAsString())));
                                }
                            }
                        }
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
                return items.contains(item);
            }
        };
    }
}
