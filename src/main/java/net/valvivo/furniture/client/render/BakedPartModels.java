/*
 * Gives names to the extra part models that block-entity renderers draw by hand, and resolves them
 * through a function that can be swapped out. Every lookup goes through get, which applies
 * whatever lookup currently holds. Until other code assigns it, lookup returns the model manager's
 * missing model for every id.
 */
package net.valvivo.furniture.client.render;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.furniture.Furniture;

@OnlyIn(Dist.CLIENT)
public final class BakedPartModels {

    private BakedPartModels() {
    }

    public static final ResourceLocation TELESCOPE_TUBE           = Furniture.identifier("block/telescope_tube");
    public static final ResourceLocation CASH_REGISTER_DRAWER     = Furniture.identifier("block/cash_register_drawer");
    public static final ResourceLocation BOAT_IN_A_JAR_JAR         = Furniture.identifier("block/boat_in_a_jar_jar");
    public static final ResourceLocation BOAT_IN_A_JAR_WATER       = Furniture.identifier("block/boat_in_a_jar_water");
    public static final ResourceLocation BOAT_IN_A_JAR_BOAT        = Furniture.identifier("block/boat_in_a_jar_boat");
    public static final ResourceLocation BOAT_IN_A_JAR_BOAT_BROKEN = Furniture.identifier("block/boat_in_a_jar_boat_broken");

    /**
     * Lists the six part ids above. Keep it in step with the constants whenever a part is added or
     * removed.
     */
    public static final List<ResourceLocation> ALL = List.of(
            TELESCOPE_TUBE,
            CASH_REGISTER_DRAWER,
            BOAT_IN_A_JAR_JAR,
            BOAT_IN_A_JAR_WATER,
            BOAT_IN_A_JAR_BOAT,
            BOAT_IN_A_JAR_BOAT_BROKEN
    );

    /**
     * Public and mutable. Each get call reads the current function, so a new assignment applies
     * from the next render. The default calls Minecraft.getInstance at call time, not at class
     * load.
     */
    public static Function<ResourceLocation, BakedModel> lookup =
            id -> Minecraft.getInstance().getModelManager().getMissingModel();

    public static BakedModel get(ResourceLocation id) {
        return lookup.apply(id);
    }
}
