package examples;

import java.util.Map;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host for part 001: loads the mod "core" as Forge would and prints what it declares.
 */
public class ChestLocatorExample {
    public static void main(String[] args) throws Exception {
        ModContainer mod = ModLoader.load("core");
        Map<String, String> info = mod.getModInfo();
        System.out.println("Loaded " + mod.getMod().getClass().getName());
        System.out.println("mod id:    " + info.get("modId"));
        System.out.println("name:      " + info.get("displayName"));
        System.out.println("version:   " + info.get("version"));
        System.out.println("minecraft: " + info.get("dependency.minecraft"));
        System.out.println("forge:     " + info.get("dependency.forge"));
    }
}
