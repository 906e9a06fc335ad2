// Stand-in for Minecraft's AbstractClientPlayer: client-side player, FOV.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;
import java.util.*;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, UUID uuid, Inventory inventory) { super(level, uuid, inventory); }
    /**
     * Only flying changes it here; the real modifier also weighs speed and bow use.
     */
    public float getFieldOfViewModifier() { return getAbilities().flying ? 1.1F : 1.0F; }
}
