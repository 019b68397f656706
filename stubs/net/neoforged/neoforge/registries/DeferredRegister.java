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
    public static Items createItems(String namespace) { return new Items(namespace); }

    public static final class Items {
        private final String namespace;
        private final List<Runnable> registrations = new ArrayList<>();

        private Items(String namespace) { this.namespace = namespace; }

        public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            ResourceKey<Item> key = new ResourceKey<>(Identifier.fromNamespaceAndPath(namespace, name));
            DeferredItem<Item> item = new DeferredItem<>();
            registrations.add(() -> item.value = new Item(properties.apply(new Item.Properties().setId(key))));
            return item;
        }

        // The game creates the items when the mod bus fires its registry event; here, at once.
        public void register(IEventBus modBus) { registrations.forEach(Runnable::run); }
    }
}
