/*
 * Loads the mod by its id through ModLoader, then checks that the loaded instance is a CoreMod and
 * that each declared mod info value agrees with the constants in CoreModInfo.
 */
package com.github.altemex.chestlocator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class CoreModTest {
    @Test
    void loadsTheModThatModsTomlDeclaresWithCoreModInfosValues() throws Exception {
        ModContainer mod = ModLoader.load(CoreModInfo.modId);
        Map<String, String> info = mod.getModInfo();

        assertTrue(mod.getMod() instanceof CoreMod);
        assertEquals(CoreModInfo.modId, info.get("modId"));
        assertEquals(CoreModInfo.displayName, info.get("displayName"));
        assertEquals(CoreModInfo.modVersion, info.get("version"));
        // The Minecraft dependency is a closed range holding exactly one version, while the Forge
        // range has no upper bound, so that version or any later one is accepted.
        assertEquals("[" + CoreModInfo.minecraftVersion + "]", info.get("dependency.minecraft"));
        assertEquals("[" + CoreModInfo.forgeVersion + ",)", info.get("dependency.forge"));
        assertEquals("[35,)", info.get("loaderVersion"));
    }
}
