// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    public final Properties properties;

    /**
     * Takes Properties without an id; Minecraft's constructor fails then.
     */
    public Item(Properties properties) { this.properties = properties; }

    @Override
    public String toString() { return properties.id.location().toString(); }

    public static class Properties {
        public ResourceKey<Item> id;
        public int maxStackSize = 64;
        public Rarity rarity;
        public boolean fireResistant;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties fireResistant() { fireResistant = true; return this; }
    }
}
