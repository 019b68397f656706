// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class LivingDeathEvent extends Event {
    private final Player entity;

    /**
     * NeoForge also passes DamageSource.
     */
    public LivingDeathEvent(Player entity) { this.entity = entity; }

    public Player getEntity() { return entity; }
}
