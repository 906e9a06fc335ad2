// Stand-in for Architectury's BlockEntityRendererRegistry: hands renderer providers to vanilla BlockEntityRenderers.
package dev.architectury.registry.client.rendering;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.fml.loading.StandInLauncher;

public final class BlockEntityRendererRegistry {
    public static <T extends BlockEntity> void register(BlockEntityType<T> type, BlockEntityRendererProvider<? super T> provider) {
        BlockEntityRenderers.register(type, provider);
        StandInLauncher.note("block entity renderer", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type));
    }
}
