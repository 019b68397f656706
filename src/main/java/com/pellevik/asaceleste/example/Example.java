/*
 * Starts both loader sides once, at class load, and then callers drive them: NeoForge code reacts
 * to player events posted on GAME_BUS, and Fabric code runs through endServerTick. main takes one
 * player through holding and dropping the wing and prints the flight flags.
 */
package com.pellevik.asaceleste.example;

import com.pellevik.asaceleste.AsaCeleste;
import com.pellevik.asaceleste.fabric.AsaCelesteFabric;
import com.pellevik.asaceleste.flight.CelestialFlightEvents;
import com.pellevik.asaceleste.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Plays the game and both loaders; the tests use it too.
public final class Example {
    public static final IEventBus GAME_BUS = BusBuilder.builder().build();
    public static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Declared above the static block so it exists when the tab listeners add to it; it is filled
     * once per class load.
     */
    public static final List<Item> TOOLS_AND_UTILITIES = new ArrayList<>();

    static {
        new AsaCeleste(BusBuilder.builder().build());
        GAME_BUS.register(CelestialFlightEvents.class);
        // Runs before the tab listeners are read below, so any listener it registers gets called.
        new AsaCelesteFabric().onInitialize();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).listeners()
                .forEach(listener -> listener.modifyOutput(TOOLS_AND_UTILITIES::add));
    }

    /**
     * Ends one server tick: every END_SERVER_TICK listener gets SERVER, in registration order.
     */
    public static void endServerTick() {
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(SERVER));
    }

    public static void main(String[] args) {
        // Survival leaves mayfly false, so any flight shown comes from the wing.
        var player = new ServerPlayer(GameType.SURVIVAL);
        var items = player.getInventory().getNonEquipmentItems();
        items.add(new ItemStack(ModItems.ASA_CELESTE.get()));
        GAME_BUS.post(new PlayerTickEvent.Post(player));
        System.out.println("NeoForge, wing held: " + player.mayFly());
        items.clear();
        GAME_BUS.post(new PlayerTickEvent.Post(player));
        System.out.println("NeoForge, wing gone: " + player.mayFly());
        // Fabric tick listeners receive only SERVER, so the player joins its list first.
        SERVER.getPlayerList().getPlayers().add(player);
        // Fully qualified because the imported ModItems is the NeoForge one.
        items.add(new ItemStack(com.pellevik.asaceleste.fabric.registry.ModItems.ASA_CELESTE));
        endServerTick();
        System.out.println("Fabric, wing held: " + player.getAbilities().mayfly);
        System.out.println("Fabric, Tools & Utilities: " + TOOLS_AND_UTILITIES);
    }
}
