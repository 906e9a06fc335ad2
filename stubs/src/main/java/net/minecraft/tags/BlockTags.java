// Stand-in for Minecraft's BlockTags used here.
package net.minecraft.tags;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public final class BlockTags {
    public static final TagKey<Block> SMALL_FLOWERS = create("small_flowers");
    public static final TagKey<Block> SAPLINGS = create("saplings");
    public static final TagKey<Block> LEAVES = create("leaves");
    private BlockTags() {
    }
    private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}
