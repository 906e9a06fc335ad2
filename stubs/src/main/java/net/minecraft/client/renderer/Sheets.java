// Stand-in for Minecraft's Sheets: render types over the block atlas.
package net.minecraft.client.renderer;

import static net.minecraft.world.inventory.InventoryMenu.*;

public class Sheets {
    private static final RenderType CUTOUT = RenderType.entityCutout(BLOCK_ATLAS), TRANSLUCENT = RenderType.itemEntityTranslucentCull(BLOCK_ATLAS);
    public static RenderType cutoutBlockSheet() { return CUTOUT; }
    public static RenderType translucentCullBlockSheet() { return TRANSLUCENT; }
}
