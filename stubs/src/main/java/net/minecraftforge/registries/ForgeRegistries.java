// Stand-in for Forge's registries that the mods fill.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Item.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>(Enchantment.class);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new IForgeRegistry(TileEntityType.class);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new IForgeRegistry(ContainerType.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(SoundEvent.class);
    /**
     * Forge's class has no list of all registries, so only this stub has it.
     */
    public static final List<IForgeRegistry<?>> ALL = Arrays.asList(BLOCKS, ITEMS, ENCHANTMENTS, TILE_ENTITIES, CONTAINERS, SOUND_EVENTS);
}
