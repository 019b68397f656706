/*
 * Registers the mod's single item, the wing that the flight code looks for. ITEMS has to be
 * registered on the mod event bus before ASA_CELESTE.get() can resolve.
 */
package com.pellevik.asaceleste.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("asaceleste");

    /**
     * Stacks to one, has epic rarity and resists fire and lava when dropped.
     */
    public static final DeferredItem<Item> ASA_CELESTE = ITEMS.registerSimpleItem(
            "asa_celeste",
            properties -> properties
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)
                    .fireResistant()
    );

    private ModItems() {
    }
}
