// Stand-in for Minecraft's BlockAndTintGetter: block access plus the light values renderers read.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    int getBrightness(LightLayer layer, BlockPos pos);
}
