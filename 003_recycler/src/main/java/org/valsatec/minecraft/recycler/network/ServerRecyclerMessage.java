/*
 * A button press on the recycler screen travels to the server as an action and a block position.
 * handle looks up the tile entity at that position in the sender's world and passes the action to
 * the controller it gives that sender.
 */
package org.valsatec.minecraft.recycler.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

import org.valsatec.minecraft.recycler.tileentity.RecyclerController;
import org.valsatec.minecraft.recycler.tileentity.RecyclerControllerProvider;

/**
 * A button of the recycler's screen, sent to the server.
 */
public class ServerRecyclerMessage
{
	public enum RecyclerAction
	{
		START, CANCEL, TOGGLE_AUTO, TAKE_ALL, ENABLE_RECIPE, REMOVE_RECIPE, BROWSE_RECIPE
	}

	private final RecyclerAction action;
	private final BlockPos pos;

	public ServerRecyclerMessage(RecyclerAction action, BlockPos pos)
	{
		this.action = action;
		this.pos = pos;
	}

	public static void encode(ServerRecyclerMessage message, PacketBuffer buffer)
	{
		// The action is written before the position, and decode reads them back in the same order,
		// so the two must change together.
		buffer.func_179249_a(message.action);
		buffer.func_179255_a(message.pos);
	}

	public static ServerRecyclerMessage decode(PacketBuffer buffer)
	{
		return new ServerRecyclerMessage(buffer.func_179257_a(RecyclerAction.class), buffer.func_179259_c());
	}

	/**
	 * Only the controller the tile entity gives the sender takes the action.
	 */
	public static void handle(ServerRecyclerMessage message, Supplier<NetworkEvent.Context> context)
	{
		// Queued to run on the main server thread, where world access is allowed.
		context.get().enqueueWork(() -> {
			ServerPlayerEntity sender = context.get().getSender();
			TileEntity te = sender.field_70170_p.func_175625_s(message.pos);
			// Without a controller, whether because nothing at the position provides one or it
			// refuses this sender, the message is dropped.
			RecyclerController controller = te instanceof RecyclerControllerProvider ? ((RecyclerControllerProvider) te).getController(sender) : null;
			if (controller == null)
			{
				return;
			}
			switch (message.action)
			{
				case START: controller.commandStarted(); break;
				case CANCEL: controller.commandCancelled(); break;
				// TOGGLE_AUTO is mapped to commandStartedPermanently.
				case TOGGLE_AUTO: controller.commandStartedPermanently(); break;
				case TAKE_ALL: controller.commandTakeAll(); break;
				case ENABLE_RECIPE: controller.commandEnable(); break;
				case REMOVE_RECIPE: controller.commandRemove(); break;
				case BROWSE_RECIPE: controller.commandBrowse(); break;
			}
		});
		// Marked handled right away; the queued work runs later.
		context.get().setPacketHandled(true);
	}
}
