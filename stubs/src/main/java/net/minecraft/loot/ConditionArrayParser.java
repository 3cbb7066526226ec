// Stand-in for Minecraft's loot condition parser.
package net.minecraft.loot;

public class ConditionArrayParser {
}
