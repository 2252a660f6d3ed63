// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToServer(T payload) {
        var registered = (PayloadRegistrar.Registered<T>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (registered == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(new byte[0]);
        registered.codec().encode(buf, payload);
        byte[] bytes = buf.toByteArray();
        Minecraft.getInstance().sendToServer(player -> registered.handler().accept(
                registered.codec().decode(new RegistryFriendlyByteBuf(bytes)), new IPayloadContext() {
                    @Override public Player player() { return player; }

                    // Runs the task at once on the calling thread, unlike NeoForge, which queues
                    // it for the main thread.
                    @Override public CompletableFuture<Void> enqueueWork(Runnable task) {
                        task.run();
                        return CompletableFuture.completedFuture(null);
                    }
                }));
    }
}
