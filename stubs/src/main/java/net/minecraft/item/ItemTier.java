// Stand-in for Minecraft's vanilla tool tiers and their harvest levels.
package net.minecraft.item;

public enum ItemTier implements IItemTier {
    WOOD(0), STONE(1), IRON(2), DIAMOND(3), GOLD(0), NETHERITE(4);

    private final int harvestLevel;

    ItemTier(int harvestLevel) {
        this.harvestLevel = harvestLevel;
    }

    @Override
    public int func_200925_d() {
        return harvestLevel;
    }
}
