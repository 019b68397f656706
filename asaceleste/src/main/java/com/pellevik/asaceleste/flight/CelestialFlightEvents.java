/*
 * Grants survival players creative-style flight while a wing item sits in their main inventory or
 * offhand, and takes it away otherwise. Each server tick and each login, respawn, clone and
 * dimension change recompute the grant through updateFlightPermission, while logout and death
 * strip it outright. The grant is one transient modifier on the NeoForge creative-flight
 * attribute. Whether a modifier with FLIGHT_MODIFIER_ID is present is the only state kept, and it
 * is checked before adding or removing.
 */
package com.pellevik.asaceleste.flight;

import com.pellevik.asaceleste.registry.ModItems;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "asaceleste")
public final class CelestialFlightEvents {
    /**
     * Id under which the modifier is looked up, added and removed, so all three calls must use
     * this same value.
     */
    private static final Identifier FLIGHT_MODIFIER_ID = Identifier.fromNamespaceAndPath(
            "asaceleste",
            "celestial_wing_flight"
    );
    /**
     * Adds 1.0 to the attribute, so a base of 0 becomes 1 and flight is allowed; one shared
     * instance serves every player.
     */
    private static final AttributeModifier FLIGHT_MODIFIER = new AttributeModifier(
            FLIGHT_MODIFIER_ID,
            1.0D,
            AttributeModifier.Operation.ADD_VALUE
    );

    private CelestialFlightEvents() {
    }

    /**
     * Runs for every player on every tick, so picking up, dropping or moving the wing, or
     * switching game mode, takes effect within one tick.
     */
    @SubscribeEvent
    static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            updateFlightPermission(player);
        }
    }

    @SubscribeEvent
    static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            updateFlightPermission(player);
        }
    }

    @SubscribeEvent
    static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            removeFlightPermission(player);
        }
    }

    @SubscribeEvent
    static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            updateFlightPermission(player);
        }
    }

    @SubscribeEvent
    static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            updateFlightPermission(player);
        }
    }

    @SubscribeEvent
    static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            updateFlightPermission(player);
        }
    }

    /**
     * Death removes the modifier at once; the respawn and clone handlers then re-check the
     * inventory of the new player.
     */
    @SubscribeEvent
    static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            removeFlightPermission(player);
        }
    }

    private static void updateFlightPermission(ServerPlayer player) {
        // Only survival counts: creative and spectator players fly on their own, and adventure
        // mode gets nothing.
        boolean shouldGrant = player.gameMode() == GameType.SURVIVAL && hasWingInDirectInventory(player);
        AttributeInstance flightAttribute = player.getAttribute(NeoForgeMod.CREATIVE_FLIGHT);
        if (flightAttribute == null) {
            return;
        }

        // Checking first avoids adding the same id twice, which the attribute rejects, and skips
        // removal when this class never granted flight.
        boolean grantedByWing = flightAttribute.hasModifier(FLIGHT_MODIFIER_ID);
        if (shouldGrant && !grantedByWing) {
            // Transient modifiers are not saved with the player, which is why login applies it
            // again.
            flightAttribute.addTransientModifier(FLIGHT_MODIFIER);
        } else if (!shouldGrant && grantedByWing) {
            removeFlightPermission(player, flightAttribute);
        }
    }

    private static boolean hasWingInDirectInventory(ServerPlayer player) {
        // Streams the main inventory items and checks the offhand separately; armor slots are not
        // searched.
        return player.getInventory().getNonEquipmentItems().stream().anyMatch(stack -> stack.is(ModItems.ASA_CELESTE.get()))
                || player.getOffhandItem().is(ModItems.ASA_CELESTE.get());
    }

    private static void removeFlightPermission(ServerPlayer player) {
        AttributeInstance flightAttribute = player.getAttribute(NeoForgeMod.CREATIVE_FLIGHT);
        if (flightAttribute != null && flightAttribute.hasModifier(FLIGHT_MODIFIER_ID)) {
            removeFlightPermission(player, flightAttribute);
        }
    }

    private static void removeFlightPermission(ServerPlayer player, AttributeInstance flightAttribute) {
        // The modifier is removed first so that mayFly below reflects the player's state without
        // the wing.
        flightAttribute.removeModifier(FLIGHT_MODIFIER_ID);
        // Only stop flying if no other source still allows flight.
        if (player.getAbilities().flying && !player.mayFly()) {
            player.getAbilities().flying = false;
            // Sends the changed abilities to the client so it stops flying there too.
            player.onUpdateAbilities();
        }
    }
}
