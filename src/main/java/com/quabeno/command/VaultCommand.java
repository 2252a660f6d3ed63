/*
 * Registers an operator-only "quabeno" command with two subcommands that act on the player who
 * runs it: "give" hands over one vault chest item, and "spawnnatural" asks VaultSpawnManager to
 * place a natural vault chest near the player's block position. Each handler returns 1 on success
 * and 0 on failure, sending success or failure feedback to the command source.
 */
package com.quabeno.command;

import com.quabeno.ModBlocks;
import com.quabeno.world.VaultSpawnManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "quabeno")
public class VaultCommand {

    private VaultCommand() {}

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("quabeno")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("give")
                                .executes(ctx -> give(ctx.getSource())))
                        .then(Commands.literal("spawnnatural")
                                .executes(ctx -> spawnNatural(ctx.getSource()))));
    }

    private static int give(CommandSourceStack source) {
        // A console or command-block source has no ServerPlayer entity and falls through to the
        // failure message.
        if (source.getEntity() instanceof ServerPlayer player) {
            ItemStack stack = new ItemStack(ModBlocks.VAULT_CHEST_ITEM.get(), 1);
            // If the inventory cannot take the stack, it is dropped into the world instead, so the
            // item is not lost.
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
            source.sendSuccess(() -> Component.translatable("message.quabeno.gave"), true);
            return 1;
        }
        source.sendFailure(Component.literal("Must be a player."));
        return 0;
    }

    private static int spawnNatural(CommandSourceStack source) {
        if (source.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.serverLevel();
            // A false result from spawnNaturalForced is reported as "No valid spot found near
            // you." and returns 0.
            boolean spawned = VaultSpawnManager.get(level)
                    .spawnNaturalForced(level, player.blockPosition());
            if (!spawned) {
                source.sendFailure(Component.literal("No valid spot found near you."));
                return 0;
            }
            source.sendSuccess(() -> Component.literal("Natural vault chest spawned."), true);
            return 1;
        }
        source.sendFailure(Component.literal("Must be a player."));
        return 0;
    }
}
