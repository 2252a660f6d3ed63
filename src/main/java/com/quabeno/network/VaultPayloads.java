/*
 * Registers the vault config packet as a client-to-server payload under "quabeno", version "1",
 * marked optional so a connection is not refused when one side lacks this channel.
 */
package com.quabeno.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class VaultPayloads {

    private VaultPayloads() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("quabeno").versioned("1").optional();
        registrar.playToServer(UpdateVaultConfigPayload.TYPE, UpdateVaultConfigPayload.STREAM_CODEC,
                UpdateVaultConfigPayload::handle);
    }
}
