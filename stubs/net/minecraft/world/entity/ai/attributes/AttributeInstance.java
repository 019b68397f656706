// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier already applied");
    }

    public boolean hasModifier(Identifier id) { return modifiers.containsKey(id); }
    public void removeModifier(Identifier id) { modifiers.remove(id); }
    /**
     * Fixed zero base and no clamping, unlike Minecraft.
     */
    public double getValue() { return modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
}
