/*
 * Holds the mod's single network channel and registers on it the two messages that the client
 * sends to the server.
 */
package org.valsatec.minecraft.recycler.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.valsatec.minecraft.recycler.ModRecycler;

public class PacketHandler
{
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer is accepted only when it reports exactly the same version string.
	 */
	private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ModRecycler.MOD_ID, "main"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public static void register()
	{
		// Ids 0 and 1 tie each message class to its encoder, decoder and handler, and they must
		// match on both sides.
		CHANNEL.registerMessage(0, ServerRecyclerMessage.class, ServerRecyclerMessage::encode, ServerRecyclerMessage::decode, ServerRecyclerMessage::handle);
		CHANNEL.registerMessage(1, ServerRecyclingBookMessage.class, ServerRecyclingBookMessage::encode, ServerRecyclingBookMessage::decode, ServerRecyclingBookMessage::handle);
	}

	public static <M> void sendToServer(M message)
	{
		CHANNEL.sendToServer(message);
	}
}
