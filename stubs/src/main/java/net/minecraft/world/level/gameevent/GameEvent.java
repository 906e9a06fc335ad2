// Stand-in for Minecraft's GameEvent: vibration-style world events (no listeners exist in the stand-in world).
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(int notificationRadius) {
    public static final Holder<GameEvent> BLOCK_CHANGE = Holder.direct(new GameEvent(16));
    public static final Holder<GameEvent> BLOCK_PLACE = Holder.direct(new GameEvent(16));
    public static final Holder<GameEvent> BLOCK_DESTROY = Holder.direct(new GameEvent(16));
}
