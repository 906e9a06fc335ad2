// Stand-in for Minecraft's RenderType: a named draw state, textured for entities.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

/**
 * A record equal by name and texture alone, holding no draw state, while the real RenderType
 * carries shader, blending and depth settings.
 */
public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType SOLID = new RenderType("solid", null), CUTOUT_MIPPED = new RenderType("cutout_mipped", null),
            CUTOUT = new RenderType("cutout", null), TRANSLUCENT = new RenderType("translucent", null), TRIPWIRE = new RenderType("tripwire", null);

    public static RenderType solid() { return SOLID; }
    public static RenderType cutoutMipped() { return CUTOUT_MIPPED; }
    public static RenderType cutout() { return CUTOUT; }
    public static RenderType translucent() { return TRANSLUCENT; }
    public static RenderType tripwire() { return TRIPWIRE; }
    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
    public static RenderType itemEntityTranslucentCull(ResourceLocation texture) { return new RenderType("item_entity_translucent_cull", texture); }
}
