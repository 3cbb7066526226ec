package org.valsatec.minecraft.recycler.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The recycling book button of the recycler's screen, sent to the server.
 */
public class ServerRecyclingBookMessage
{
	public enum RecyclingBookAction
	{
		RECYCLING_BOOK
	}

	private final RecyclingBookAction action;

	public ServerRecyclingBookMessage(RecyclingBookAction action)
	{
		this.action = action;
	}

	public static void encode(ServerRecyclingBookMessage message, PacketBuffer buffer)
	{
		buffer.func_179249_a(message.action);
	}

	public static ServerRecyclingBookMessage decode(PacketBuffer buffer)
	{
		return new ServerRecyclingBookMessage(buffer.func_179257_a(RecyclingBookAction.class));
	}

	public static void handle(ServerRecyclingBookMessage message, Supplier<NetworkEvent.Context> context)
	{
		context.get().setPacketHandled(true);
	}
}
