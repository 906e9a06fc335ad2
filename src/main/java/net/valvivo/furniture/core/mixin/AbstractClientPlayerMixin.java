/*
 * Pins the local player's field-of-view modifier to 1.0 while the telescope view is active,
 * returning at the head so the vanilla calculation never runs.
 */
package net.valvivo.furniture.core.mixin;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.valvivo.furniture.client.handler.TelescopeViewHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin {
    @Inject(method = "getFieldOfViewModifier()F", at = @At("HEAD"), cancellable = true)
    private void furniture$telescopeZoom(CallbackInfoReturnable<Float> cir) {
        // The Object cast lets this compile, since the mixin class has no type relation to
        // LocalPlayer; other client players keep vanilla behaviour.
        if ((Object) this instanceof LocalPlayer && TelescopeViewHandler.isActive()) {
            cir.setReturnValue(1.0f);
        }
    }
}
