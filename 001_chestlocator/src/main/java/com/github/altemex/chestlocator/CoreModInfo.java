/*
 * Holds the mod's identifier, display name and version strings as public static constants, usable
 * without creating an instance.
 */
package com.github.altemex.chestlocator;

public class CoreModInfo {
    public static final String modId = "core";
    public static final String displayName = "Sample core library";
    public static final String modVersion = "1.0.0";
    public static final String minecraftVersion = "1.16.4";
    public static final String forgeVersion = "35.0.3";
}
