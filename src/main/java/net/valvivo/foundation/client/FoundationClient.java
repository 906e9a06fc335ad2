/*
 * Client setup, run once behind a static flag: hooks the block-info overlay into HUD rendering and
 * the post-tick event, and gives the two coloured particle types their factories. Both factories
 * build ColoredParticle and differ only in the drip flag, which picks lifetime, collision, gravity
 * and the steam's fade and growth.
 */
package net.valvivo.foundation.client;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.particle.ParticleProviderRegistry;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ColorParticleOption;
import net.valvivo.foundation.overlay.BlockInfoOverlay;
import net.valvivo.foundation.registry.FoundationParticles;

public final class FoundationClient {
    private static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        ClientGuiEvent.RENDER_HUD.register(BlockInfoOverlay::render);
        ClientTickEvent.CLIENT_POST.register(BlockInfoOverlay::tick);
        // Each factory captures the sprite set and hands the option through, so the particle takes
        // its RGBA from the option it was spawned with.
        ParticleProviderRegistry.register(FoundationParticles.COLORED_STEAM, sprites -> (option, level, x, y, z, dx, dy, dz) ->
                new ColoredParticle(level, x, y, z, dx, dy, dz, option, sprites, false));
        ParticleProviderRegistry.register(FoundationParticles.COLORED_DRIP, sprites -> (option, level, x, y, z, dx, dy, dz) ->
                new ColoredParticle(level, x, y, z, dx, dy, dz, option, sprites, true));
    }

    // In the option's colour: steam slows, swells and fades; a drip falls.
    public static class ColoredParticle extends TextureSheetParticle {
        private final boolean drip;
        private double speedX, speedY, speedZ;

        protected ColoredParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
                                  ColorParticleOption color, SpriteSet sprites, boolean drip) {
            super(level, x, y, z);
            this.drip = drip;
            speedX = dx;
            speedY = dy;
            speedZ = dz;
            rCol = color.getRed();
            gCol = color.getGreen();
            bCol = color.getBlue();
            alpha = color.getAlpha();
            // Drips live 40 to 59 ticks, steam 20 to 39.
            lifetime = (drip ? 40 : 20) + random.nextInt(20);
            // Only drips collide with blocks when move runs.
            hasPhysics = drip;
            pickSprite(sprites);
        }

        @Override
        public void tick() {
            // The previous position is stored first so rendering can interpolate between this tick
            // and the last.
            xo = x;
            yo = y;
            zo = z;
            // Compared before the increment, so with lifetime 20 the particle moves on ticks 1 to
            // 20 and is removed on the 21st.
            if (age++ >= lifetime) {
                remove();
                return;
            }
            speedX *= 0.9;
            speedZ *= 0.9;
            if (drip) {
                // Gravity of 0.02 per tick, with fall speed capped at 0.5 blocks per tick.
                speedY = Math.max(speedY - 0.02, -0.5);
            } else {
                // Each tick keeps 90% of speed and alpha and grows size 3%; after 10 ticks alpha
                // is about 35% and size about 134%.
                speedY *= 0.9;
                quadSize *= 1.03F;
                alpha *= 0.9F;
            }
            move(speedX, speedY, speedZ);
        }

        @Override
        public ParticleRenderType getRenderType() {
            // Translucent sheet, so the falling alpha actually shows.
            return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
        }
    }
}
