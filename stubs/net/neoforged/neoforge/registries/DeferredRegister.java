// Stand-in for NeoForge, items only.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister {
    public static Items createItems(String namespace) { return new Items(namespace, new ArrayList<>()); }

    public record Items(String namespace, List<Runnable> registrations) {
        public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            ResourceKey<Item> key = new ResourceKey<>(Identifier.fromNamespaceAndPath(namespace, name));
            DeferredItem<Item> item = new DeferredItem<>();
            // Calling register again rebuilds each item here; NeoForge refuses a second bus.
            registrations.add(() -> item.value = new Item(properties.apply(new Item.Properties().setId(key))));
            return item;
        }

        // NeoForge does this on the mod bus's registry event.
        public void register(IEventBus modBus) { registrations.forEach(Runnable::run); }
    }
}
