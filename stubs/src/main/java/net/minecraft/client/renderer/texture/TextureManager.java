// Stand-in for Minecraft's texture manager: binding draws nothing, but a texture outside the
// minecraft namespace must be on the classpath.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
        String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
        if (!texture.func_110624_b().equals("minecraft") && Thread.currentThread().getContextClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
    }
}
