// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its field-of-view modifier.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import java.util.UUID;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, UUID uuid, Inventory inventory) { super(level, uuid, inventory); }

    // Flying widens the view a little; speed effects are not modelled.
    public float getFieldOfViewModifier() { return getAbilities().flying ? 1.1F : 1.0F; }
}
