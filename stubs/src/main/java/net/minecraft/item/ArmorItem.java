// Stand-in for Minecraft's armour item.
package net.minecraft.item;

public class ArmorItem extends Item {
    private final float toughness;

    /**
     * Toughness given directly, not by material.
     */
    public ArmorItem(float toughness, Item.Properties properties) {
        super(properties);
        this.toughness = toughness;
    }

    public float func_234657_f_() {
        return toughness;
    }
}
