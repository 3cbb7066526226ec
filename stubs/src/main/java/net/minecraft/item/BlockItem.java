// Stand-in for Minecraft's item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() {
        return block;
    }

    @Override
    public String func_77658_a() {
        // Built from the item's own name; the game uses the block's key.
        return "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }
}
