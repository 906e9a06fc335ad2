/*
 * Suppresses the jukebox song player's music particles when the block at the playing position is a
 * gramophone, leaving every other block's particles untouched.
 */
package net.valvivo.furniture.core.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.JukeboxSongPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.valvivo.furniture.core.block.GramophoneBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JukeboxSongPlayer.class)
public class JukeboxSongPlayerMixin {
    @Inject(method = "spawnMusicParticles(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/core/BlockPos;)V", at = @At("HEAD"), cancellable = true)
    private static void furniture$spawnMusicParticles(LevelAccessor level, BlockPos pos, CallbackInfo ci) {
        if (level.getBlockState(pos).getBlock() instanceof GramophoneBlock) {
            ci.cancel();
        }
    }
}
