/*
 * Carries one button action from a client to the server and carries it out there. encode and
 * decode pass the action through the packet buffer as its enum value, and handle runs on arrival:
 * it queues the work through the network context and marks the packet handled straight away. In
 * the queued work the book action opens a fresh ContainerRecyclingBook for the sender. Either page
 * action reaches the sender's open container only if that container is a ContainerRecyclingBook
 * and is dropped otherwise, so turning pages needs the book to be open first.
 */
package org.valsatec.minecraft.recycler.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;

import org.valsatec.minecraft.recycler.ModRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecyclingBook;

/**
 * The recycling book button of the recycler's screen and the book's page buttons, sent to the
 * server.
 */
public class ServerRecyclingBookMessage
{
	public enum RecyclingBookAction
	{
		RECYCLING_BOOK, PREVIOUS_PAGE, NEXT_PAGE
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

	/**
	 * The book opens for the sender; a page button turns the page of the sender's open book.
	 */
	public static void handle(ServerRecyclingBookMessage message, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> {
			ServerPlayerEntity sender = context.get().getSender();
			if (message.action == RecyclingBookAction.RECYCLING_BOOK)
			{
				NetworkHooks.openGui(sender, new INamedContainerProvider()
				{
					@Override
					public ITextComponent func_145748_c_()
					{
						// A translation key built from the mod id, so the shown title comes from
						// the language files.
						return new TranslationTextComponent(ModRecycler.MOD_ID + ".recycling_book");
					}

					@Override
					public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player)
					{
						// Built anew at each opening from only the window id and the player's
						// inventory.
						return new ContainerRecyclingBook(windowId, playerInventory);
					}
				});
			}
			else if (sender.field_71070_bA instanceof ContainerRecyclingBook)
			{
				((ContainerRecyclingBook) sender.field_71070_bA).changePage(message.action == RecyclingBookAction.NEXT_PAGE ? 1 : -1);
			}
		});
		context.get().setPacketHandled(true);
	}
}
