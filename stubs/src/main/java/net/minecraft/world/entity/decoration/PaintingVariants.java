// Stand-in for Minecraft's PaintingVariants: a few vanilla paintings, looked up by id.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

import java.util.List;

public class PaintingVariants {
    public static final Holder<PaintingVariant> KEBAB = of("kebab", 1, 1), WANDERER = of("wanderer", 1, 2), POOL = of("pool", 2, 1);
    private static final List<Holder<PaintingVariant>> ALL = List.of(KEBAB, WANDERER, POOL);

    private static Holder<PaintingVariant> of(String name, int width, int height) {
        return Holder.direct(new PaintingVariant(width, height, ResourceLocation.withDefaultNamespace(name)));
    }

    // Stand-in lookup (the game reads variants from a data-driven registry).
    public static Holder<PaintingVariant> byId(ResourceLocation id) {
        return ALL.stream().filter(h -> h.value().assetId().equals(id)).findFirst().orElse(KEBAB);
    }
}
