/*
 * Spawns a short-lived note particle that first slides along the x/z direction it was given,
 * slowing to a stop by age 12. It then starts climbing after age 6 and fades out over its last six
 * ticks. The y spawn value never moves the particle. It is read as a hue, and three sine waves a
 * third of a cycle apart turn it into the RGB tint. The nested Provider hands every spawn argument
 * and its sprite set straight to the constructor.
 */
package net.valvivo.furniture.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class GramophoneNoteParticle extends TextureSheetParticle {
    /**
     * Shared divisor for two ramps: horizontal speed falls to zero over this many ticks, and the
     * rise reaches full speed this many ticks after it starts.
     */
    private static final int FORWARD_TICKS = 12;

    /**
     * Direction multipliers, not per-tick velocity: tick scales them by the decaying horizontal
     * speed on every move.
     */
    private final double dirX;
    private final double dirZ;

    protected GramophoneNoteParticle(ClientLevel world, double x, double y, double z, double velocityX,
                                     double velocityY, double velocityZ, SpriteSet spriteProvider) {
        super(world, x, y, z);
        this.dirX = velocityX;
        this.dirZ = velocityZ;
        // Gives a lifetime of 30 to 37 ticks, because nextInt(8) returns 0 through 7.
        this.lifetime = 30 + this.random.nextInt(8);
        this.gravity = 0.0F;
        // Turns off collision, so move never stops the note against blocks.
        this.hasPhysics = false;
        this.quadSize *= 1.5F;

        // Example with hue 0: red is 0.35, green is sin(2π/3)·0.65+0.35 ≈ 0.91, and blue would be
        // ≈ -0.21, which Math.max clamps to 0.
        float hue = (float) velocityY;
        float brightness = 0.35F;
        float saturation = 0.65F;
        this.rCol = Math.max(0f, Mth.sin((hue + 0.0F) * ((float) Math.PI * 2F)) * saturation + brightness);
        this.gCol = Math.max(0f, Mth.sin((hue + 0.33333334F) * ((float) Math.PI * 2F)) * saturation + brightness);
        this.bCol = Math.max(0f, Mth.sin((hue + 0.6666667F) * ((float) Math.PI * 2F)) * saturation + brightness);

        this.pickSprite(spriteProvider);
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // The age is incremented in the lifetime check, so the first moving tick sees age 1.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }

        // Example: at age 6 decay is 0.5, so the note moves 0.035 per tick. From age 12 on, it
        // moves 0.
        float decay = Math.max(0f, 1f - (float) this.age / FORWARD_TICKS);
        float horizontalSpeed = decay * 0.07F;

        // Stays 0 up to age 6, reaches 0.5 at age 12 and caps at 1 (0.05 upward per tick) from age
        // 18.
        float rise = Mth.clamp((this.age - 6f) / FORWARD_TICKS, 0f, 1f);
        float verticalSpeed = rise * 0.05F;

        this.move(this.dirX * horizontalSpeed, verticalSpeed, this.dirZ * horizontalSpeed);

        // Example with lifetime 30: at age 27 alpha is 0.5. Earlier ticks give a value above 1, so
        // the min holds alpha at 1.
        this.alpha = Math.min(1f, (this.lifetime - this.age) / 6f);
    }

    @NotNull
    @Override
    public ParticleRenderType getRenderType() {
        // Uses the translucent sheet so the alpha fade in tick is actually blended.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double dx, double dy, double dz) {
            return new GramophoneNoteParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
