// Stand-in for Minecraft's PoiType: a POI and its states.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.world.level.block.state.*;
import java.util.*;

public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
    public boolean is(BlockState state) { return matchingStates.contains(state); }
}
