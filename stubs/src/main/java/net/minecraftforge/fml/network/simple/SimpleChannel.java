// Stand-in for Forge's simple channel: sendToServer encodes the message, decodes it and hands it
// to its handler with the connected player (set by the host) as the sender.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    public static ServerPlayerEntity connectedPlayer;
    private final Map<Class<?>, Object[]> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
    }

    /**
     * The index is ignored; a message is found by its exact class.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Object[]{encoder, decoder, handler});
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        // Unlike Forge, the message is handled at once on this thread, not sent over a connection.
        Object[] m = messages.get(message.getClass());
        PacketBuffer buffer = new PacketBuffer();
        ((BiConsumer<M, PacketBuffer>) m[0]).accept(message, buffer);
        M received = ((Function<PacketBuffer, M>) m[1]).apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(connectedPlayer);
        ((BiConsumer<M, Supplier<NetworkEvent.Context>>) m[2]).accept(received, () -> context);
    }
}
