// Stand-in for Minecraft's GameEvent: world events (no listeners here).
package net.minecraft.world.level.gameevent;

import net.minecraft.core.*;

public class GameEvent {
    public static final Holder<GameEvent> BLOCK_CHANGE = Holder.direct(new GameEvent());
}
