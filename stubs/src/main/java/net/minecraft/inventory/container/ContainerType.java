// Stand-in for Minecraft's container type, made by Forge's IForgeContainerType.create.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IContainerFactory<T> factory;

    public ContainerType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    public T create(int windowId, PlayerInventory playerInventory, PacketBuffer extraData) {
        return factory.create(windowId, playerInventory, extraData);
    }
}
