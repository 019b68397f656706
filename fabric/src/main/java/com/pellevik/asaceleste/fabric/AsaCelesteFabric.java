/*
 * Sets up the mod at startup: it registers the items, adds the wing item to the tools and
 * utilities creative tab, then starts the server-side flight controller.
 */
package com.pellevik.asaceleste.fabric;

import com.pellevik.asaceleste.fabric.flight.CelestialFlightController;
import com.pellevik.asaceleste.fabric.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.world.item.CreativeModeTabs;

public final class AsaCelesteFabric implements ModInitializer {
    public static final String MOD_ID = "asaceleste";

    @Override
    public void onInitialize() {
        // Items must be registered before the tab listener and the flight checks refer to
        // ModItems.ASA_CELESTE.
        ModItems.initialize();

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register((FabricCreativeModeTabOutput entries) -> entries.accept(ModItems.ASA_CELESTE));

        CelestialFlightController.initialize();
    }
}
