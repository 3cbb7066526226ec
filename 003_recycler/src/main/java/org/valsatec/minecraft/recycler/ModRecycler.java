/*
 * Entry point of the mod. It registers the common config and subscribes this instance to the mod
 * event bus, so each registry event adds the mod's blocks, block items, disks, tile entity types,
 * containers and sounds. Common setup then registers the network messages and triggers. Client
 * setup binds screens and a renderer to the container and tile entity types registered earlier.
 * All registered objects are static instances from their own classes, so every event refers to the
 * same objects.
 */
package org.valsatec.minecraft.recycler;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.gui.GuiRecycler;
import org.valsatec.minecraft.recycler.gui.GuiRecyclingBook;
import org.valsatec.minecraft.recycler.item.ItemDisk;
import org.valsatec.minecraft.recycler.network.PacketHandler;
import org.valsatec.minecraft.recycler.registry.ModContainers;
import org.valsatec.minecraft.recycler.registry.ModSounds;
import org.valsatec.minecraft.recycler.registry.ModTileEntityTypes;
import org.valsatec.minecraft.recycler.registry.ModTriggers;
import org.valsatec.minecraft.recycler.tileentity.TileEntityRecyclerEndRenderer;

@Mod(ModRecycler.MOD_ID)
public class ModRecycler
{
	public static final String MOD_ID = "corail_recycler_ne";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	public ModRecycler()
	{
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigRecycler.SPEC);
		// Registering an instance subscribes only the non-static listener methods below.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event)
	{
		event.getRegistry().registerAll(BlockRecycler.RECYCLER, BlockRecycler.RECYCLER_END);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event)
	{
		// Each recycler block gets a BlockItem in this mod's namespace, whose name is taken from
		// the block's registry name set in the BlockRecycler constructor.
		for (Block block : new Block[] { BlockRecycler.RECYCLER, BlockRecycler.RECYCLER_END })
		{
			event.getRegistry().register(new BlockItem(block, new Item.Properties()).setRegistryName(MOD_ID, block.getRegistryName().func_110623_a()));
		}
		event.getRegistry().registerAll(ItemDisk.IRON_DISK, ItemDisk.DIAMOND_DISK);
	}

	@SubscribeEvent
	public void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event)
	{
		event.getRegistry().registerAll(ModTileEntityTypes.RECYCLER, ModTileEntityTypes.RECYCLER_END);
	}

	@SubscribeEvent
	public void registerContainers(RegistryEvent.Register<ContainerType<?>> event)
	{
		event.getRegistry().registerAll(ModContainers.RECYCLER, ModContainers.RECYCLING_BOOK);
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		event.getRegistry().registerAll(ModSounds.RECYCLER, ModSounds.RECYCLER_WORKING);
	}

	@SubscribeEvent
	public void setup(FMLCommonSetupEvent event)
	{
		// Common setup runs on client and server alike, so both register the same message ids.
		PacketHandler.register();
		ModTriggers.register();
	}

	@SubscribeEvent
	public void clientSetup(FMLClientSetupEvent event)
	{
		// Binding screens to container types lets a container opened by the server show the
		// matching screen.
		ScreenManager.func_216911_a(ModContainers.RECYCLER, GuiRecycler::new);
		ScreenManager.func_216911_a(ModContainers.RECYCLING_BOOK, GuiRecyclingBook::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.RECYCLER_END, TileEntityRecyclerEndRenderer::new);
	}
}
