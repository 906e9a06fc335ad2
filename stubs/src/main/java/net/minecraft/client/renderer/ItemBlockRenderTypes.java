// Stand-in for Minecraft's ItemBlockRenderTypes: chunk layers.
package net.minecraft.client.renderer;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class ItemBlockRenderTypes {
    public static RenderType getChunkRenderType(BlockState state) {
        // The layer comes from a rule here (leaves, then occluding blocks, then cutout) instead of
        // the real per-block table.
        return state.is(BlockTags.LEAVES) ? RenderType.cutoutMipped() : state.canOcclude() ? RenderType.solid() : RenderType.cutout();
    }

    public static RenderType getRenderLayer(FluidState fluid) {
        return fluid.getType() == Fluids.WATER ? RenderType.translucent() : RenderType.solid();
    }
}
