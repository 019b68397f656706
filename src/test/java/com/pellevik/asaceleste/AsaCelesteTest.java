/*
 * Checks both loader sides through Example's shared buses and SERVER. The tests cover the wing's
 * registration and tab listing, flight following the wing through NeoForge player events and
 * Fabric ticks, and flight set by other means being left alone. SERVER and TOOLS_AND_UTILITIES
 * persist across tests.
 */
package com.pellevik.asaceleste;

import static com.pellevik.asaceleste.example.Example.*;
import static com.pellevik.asaceleste.fabric.registry.ModItems.ASA_CELESTE;
import static org.junit.Assert.*;

import com.pellevik.asaceleste.registry.ModItems;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent.Post;
import org.junit.Test;

public class AsaCelesteTest {
    private final ServerPlayer player = new ServerPlayer(GameType.SURVIVAL);
    private final ServerPlayer.Abilities abilities = player.getAbilities();

    /**
     * Posts the event, then reads mayFly(), which counts the creative-flight attribute as well as
     * the mayfly flag.
     */
    private boolean mayFlyAfter(Event event) {
        GAME_BUS.post(event);
        return player.mayFly();
    }

    /**
     * Passing null makes ItemStack(null), which equals ItemStack.EMPTY and empties the offhand;
     * only the raw mayfly flag is read.
     */
    private boolean mayflyAfterTick(Item offhand) {
        player.setOffhandItem(new ItemStack(offhand));
        endServerTick();
        return abilities.mayfly;
    }

    private static void assertIsTheWing(Item wing) {
        assertEquals("asaceleste:asa_celeste 1 EPIC true",
                wing + " " + wing.properties.maxStackSize + " " + wing.properties.rarity + " " + wing.properties.fireResistant);
    }

    @Test
    public void neoForgeStartRegistersTheWing() {
        assertIsTheWing(ModItems.ASA_CELESTE.get());
    }

    @Test
    public void neoForgeEventsGrantFlightWhileTheWingIsCarried() {
        player.getInventory().getNonEquipmentItems().add(new ItemStack(ModItems.ASA_CELESTE.get()));
        // Login grants flight, and the next tick keeps it.
        assertTrue(mayFlyAfter(new PlayerLoggedInEvent(player)) && mayFlyAfter(new Post(player)));
        assertFalse(mayFlyAfter(new PlayerLoggedOutEvent(player)));
        assertTrue(mayFlyAfter(new PlayerRespawnEvent(player)));
        assertFalse(mayFlyAfter(new LivingDeathEvent(player)));
        assertTrue(mayFlyAfter(new Clone(player)));
        abilities.flying = true;
        player.getInventory().getNonEquipmentItems().clear();
        // Dropping the wing in mid-flight must clear both mayFly and flying.
        assertFalse(mayFlyAfter(new Post(player)) || abilities.flying);
        player.setOffhandItem(new ItemStack(ModItems.ASA_CELESTE.get()));
        assertTrue(mayFlyAfter(new PlayerChangedDimensionEvent(player)));
        // Adventure mode gets no flight even with the wing in the offhand.
        player.setGameMode(GameType.ADVENTURE);
        assertFalse(mayFlyAfter(new Post(player)));
        player.setGameMode(GameType.SURVIVAL);
        // Here flight is set without the wing; holding and then dropping the wing must leave both
        // flags as they were.
        abilities.mayfly = abilities.flying = true;
        GAME_BUS.post(new Post(player));
        player.setOffhandItem(ItemStack.EMPTY);
        assertTrue(mayFlyAfter(new Post(player)) && abilities.flying);
    }

    @Test
    public void fabricStartListsTheWingInToolsAndUtilities() {
        // Exactly one entry, since the static block fires the tab listeners only once.
        assertEquals(1, TOOLS_AND_UTILITIES.size());
        assertIsTheWing(TOOLS_AND_UTILITIES.get(0));
    }

    @Test
    public void fabricGrantsMayflyWhileTheWingIsHeldUntilDisconnect() {
        SERVER.getPlayerList().getPlayers().add(player);
        assertTrue(mayflyAfterTick(ASA_CELESTE));
        abilities.flying = true;
        assertFalse(mayflyAfterTick(null) || abilities.flying);
        mayflyAfterTick(ASA_CELESTE);
        // Fires each disconnect listener with a handler lambda that yields this player.
        ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(() -> player, SERVER));
        assertFalse(abilities.mayfly);
        // Flight granted elsewhere must survive one tick with the wing and one without it.
        abilities.mayfly = true;
        mayflyAfterTick(ASA_CELESTE);
        assertTrue(mayflyAfterTick(null));
    }
}
