// Stand-in for Minecraft's PoiManager: POI at a position.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import java.util.*;

public class PoiManager {
    private ServerLevel level;
    public PoiManager(ServerLevel level) { this.level = level; }
    public Optional<Holder<PoiType>> getType(BlockPos pos) { return PoiTypes.forState(level.getBlockState(pos)); }
}
