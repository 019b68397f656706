/*
 * NeoForge entry point: its constructor passes the mod event bus to ModItems.ITEMS.register.
 */
package com.pellevik.asaceleste;

import com.pellevik.asaceleste.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("asaceleste")
public final class AsaCeleste {
    public AsaCeleste(IEventBus modEventBus) {
        ModItems.ITEMS.register(modEventBus);
    }
}
