/*
 * Fabric item setup: initialize builds and registers the one item and stores it in ASA_CELESTE,
 * which stays null until then.
 */
package com.pellevik.asaceleste.fabric.registry;

import com.pellevik.asaceleste.fabric.AsaCelesteFabric;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public final class ModItems {
    public static Item ASA_CELESTE;

    private ModItems() {
    }

    public static void initialize() {
        // One key feeds both setId and the registry entry, so the item's own id and its registry
        // name agree.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(AsaCelesteFabric.MOD_ID, "asa_celeste"));
        ASA_CELESTE = Registry.register(BuiltInRegistries.ITEM, key,
                new Item(new Item.Properties().setId(key).stacksTo(1).rarity(Rarity.EPIC).fireResistant()));
    }
}
