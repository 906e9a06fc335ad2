// Stand-in for Minecraft's PoiManager: answers which point of interest a position holds, from its block state.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;

import java.util.Optional;

public class PoiManager {
    private final ServerLevel level;

    public PoiManager(ServerLevel level) { this.level = level; }

    public Optional<Holder<PoiType>> getType(BlockPos pos) { return PoiTypes.forState(level.getBlockState(pos)); }
}
