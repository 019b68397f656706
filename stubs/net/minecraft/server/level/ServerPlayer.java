// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final UUID uuid = UUID.randomUUID();
    private final AttributeInstance creativeFlight = new AttributeInstance();
    private final Inventory inventory = new Inventory(new ArrayList<>());
    private final Abilities abilities = new Abilities();
    private GameType gameMode;
    private ItemStack offhandItem = ItemStack.EMPTY;

    public ServerPlayer(GameType gameMode) { setGameMode(gameMode); }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.mayfly = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
        abilities.flying &= abilities.mayfly;
    }

    public boolean mayFly() { return abilities.mayfly || creativeFlight.getValue() > 0; }
    /**
     * Ignores the argument, unlike Minecraft: every attribute asked for gives the one
     * creative-flight instance.
     */
    public AttributeInstance getAttribute(Object attribute) { return creativeFlight; }
    public UUID getUUID() { return uuid; }
    public GameType gameMode() { return gameMode; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getOffhandItem() { return offhandItem; }
    public void setOffhandItem(ItemStack offhandItem) { this.offhandItem = offhandItem; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Empty here; Minecraft sends the abilities to the client.
     */
    public void onUpdateAbilities() { }

    public static final class Abilities {
        public boolean mayfly, flying;
    }

    public record Inventory(List<ItemStack> getNonEquipmentItems) { }
}
