/*
 * Marks this class as the mod that Forge loads under the id held in CoreModInfo.modId.
 */
package com.github.altemex.chestlocator;

import net.minecraftforge.fml.common.Mod;

@Mod(CoreModInfo.modId)
public class CoreMod {
}
