// Stand-in for Minecraft's LevelRenderer: packed light at a position.
package net.minecraft.client.renderer;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class LevelRenderer {
    public static int getLightColor(BlockAndTintGetter level, BlockPos pos) {
        int block = Math.max(level.getBrightness(LightLayer.BLOCK, pos), level.getBlockState(pos).getLightEmission());
        return level.getBrightness(LightLayer.SKY, pos) << 20 | block << 4;
    }
}
