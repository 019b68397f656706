/*
 * Lets survival players fly while they carry the ASA_CELESTE item, checking every online player at
 * the end of each server tick. A shared set of player IDs records whose flight came from the item,
 * so only that flight is later taken away and flight from other sources is left alone. An entry is
 * dropped when the item is gone, the player leaves survival or the player disconnects.
 */
package com.pellevik.asaceleste.fabric.flight;

import com.pellevik.asaceleste.fabric.registry.ModItems;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public final class CelestialFlightController {
    /**
     * Server-wide and kept only in memory; it holds just the players whose current mayfly
     * permission was set by the wing.
     */
    private static final Set<UUID> FLIGHT_GRANTED_BY_WING = new HashSet<>();

    private CelestialFlightController() {
    }

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                updateFlightPermission(player);
            }
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, sender) -> {
            ServerPlayer player = handler.getPlayer();
            if (FLIGHT_GRANTED_BY_WING.remove(player.getUUID())) {
                revokeFlight(player);
            }
        });
    }

    private static void updateFlightPermission(ServerPlayer player) {
        UUID playerId = player.getUUID();
        GameType gameType = player.gameMode();
        boolean grantedByWing = FLIGHT_GRANTED_BY_WING.contains(playerId);

        if (gameType != GameType.SURVIVAL) {
            // Leaving survival always drops the wing's claim, but abilities are reset here only
            // for adventure mode.
            if (FLIGHT_GRANTED_BY_WING.remove(playerId) && gameType == GameType.ADVENTURE) {
                revokeFlight(player);
            }
            return;
        }

        if (hasWingInDirectInventory(player)) {
            if (grantedByWing) {
                // The wing's claim is kept, but if something else cleared mayfly, the permission
                // is set again.
                if (!player.getAbilities().mayfly) {
                    grantFlight(player);
                }
                return;
            }

            // If flight is already allowed from another source, the wing does not claim it, so
            // losing the item later leaves that flight intact.
            if (!player.getAbilities().mayfly) {
                FLIGHT_GRANTED_BY_WING.add(playerId);
                grantFlight(player);
            }
            return;
        }

        if (FLIGHT_GRANTED_BY_WING.remove(playerId)) {
            revokeFlight(player);
        }
    }

    private static boolean hasWingInDirectInventory(ServerPlayer player) {
        // Searches the main inventory and the offhand; worn armor is not counted.
        return player.getInventory().getNonEquipmentItems().stream().anyMatch(stack -> stack.is(ModItems.ASA_CELESTE))
                || player.getOffhandItem().is(ModItems.ASA_CELESTE);
    }

    private static void grantFlight(ServerPlayer player) {
        player.getAbilities().mayfly = true;
        player.onUpdateAbilities();
    }

    private static void revokeFlight(ServerPlayer player) {
        player.getAbilities().mayfly = false;
        // Clearing flying as well makes an airborne player fall instead of hovering.
        player.getAbilities().flying = false;
        player.onUpdateAbilities();
    }
}
