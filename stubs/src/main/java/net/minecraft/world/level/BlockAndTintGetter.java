// Stand-in for Minecraft's BlockAndTintGetter: blocks and light.
package net.minecraft.world.level;

import net.minecraft.core.*;

public interface BlockAndTintGetter extends BlockGetter { int getBrightness(LightLayer layer, BlockPos pos); }
