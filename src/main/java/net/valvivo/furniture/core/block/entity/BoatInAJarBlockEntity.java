/*
 * Tracks a jar's energy level, which each shake raises and each tick lets decay, and a timed storm
 * that keeps the energy high while spawning particles and sound on the client. All thresholds come
 * from a break value supplied by the platform helper. The server starts a storm by sending a block
 * event, and the client changes state through triggerEvent. That method also accepts a shake event
 * whose parameter is the energy times 100.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.platform.PlatformHelper;

public class BoatInAJarBlockEntity extends BlockEntity {
    public static final int SHAKE_EVENT = 0;
    public static final int STORM_EVENT = 1;
    public static final int STORM_DURATION = 120;
    public static final float SHAKE_IMPULSE = 1.0F;
    private static final float DECAY = 0.96F;

    private float energy;
    private int stormTicks;

    public float renderEnergy;
    public float renderTime;
    public long lastRenderNanos;

    public BoatInAJarBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.BOAT_IN_A_JAR_BLOCK_ENTITY.get(), pos, state);
    }

    public float getEnergy() {
        return this.energy;
    }

    public static float breakEnergy() {
        return PlatformHelper.getBoatInAJarBreakThreshold();
    }

    public static float warnEnergy() {
        // With a break value of 10, the warn level is 7 and maxEnergy is 11.
        return breakEnergy() * 0.70F;
    }

    public static float maxEnergy() {
        return breakEnergy() + 1F;
    }

    public float shake() {
        // The current energy decays first and then gains the impulse, capped at maxEnergy. For
        // example, 5 becomes 5 * 0.96 + 1 = 5.8.
        this.energy = Math.min(maxEnergy(), this.energy * DECAY + SHAKE_IMPULSE);
        return this.energy;
    }

    public boolean isStorming() {
        return this.stormTicks > 0;
    }

    public void startStorm() {
        this.stormTicks = STORM_DURATION;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BoatInAJarBlockEntity be) {
        // The server starts a storm through the block event, so both sides run it.
        if (!level.isClientSide && !be.isStorming() && PlatformHelper.isBoatInAJarStormEnabled() && level.isThundering()) {
            level.blockEvent(pos, state.getBlock(), STORM_EVENT, 0);
        }
        // Values under 0.01 snap to zero so that repeated decay does not leave a tiny residue
        // forever.
        be.energy = be.energy < 0.01F ? 0.0F : be.energy * DECAY;
        if (be.stormTicks <= 0) {
            return;
        }
        be.stormTicks--;
        // During a storm the energy is held at 60 to 100 percent of the warn level, or higher if
        // it already is. With a warn level of 7, it is kept at 4.2 to 7 or more.
        be.energy = Math.max(be.energy, warnEnergy() * (0.60F + level.random.nextFloat() * 0.40F));
        // The server only counts down the storm; particles and sound are made on the client alone.
        if (!level.isClientSide) {
            return;
        }
        RandomSource random = level.random;
        double x = pos.getX() + 0.20 + random.nextDouble() * 0.60;
        double z = pos.getZ() + 0.30 + random.nextDouble() * 0.40;
        level.addParticle(ParticleTypes.FALLING_WATER, x, pos.getY() + 0.75, z, 0.0, 0.0, 0.0);
        // About one tick in four also adds a splash, and about one in thirty adds a spark with a
        // quiet, high-pitched thunder sound.
        if (random.nextInt(4) == 0) {
            level.addParticle(ParticleTypes.SPLASH, x, pos.getY() + 0.35, z, 0.0, 0.0, 0.0);
        }
        if (random.nextInt(30) == 0) {
            level.addParticle(ParticleTypes.ELECTRIC_SPARK, pos.getX() + 0.5, pos.getY() + 0.70, pos.getZ() + 0.5, 0.0, -0.10, 0.0);
            level.playLocalSound(pos, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.BLOCKS, 0.08F, 1.8F, false);
        }
    }

    @Override
    public boolean triggerEvent(int id, int param) {
        if (id == SHAKE_EVENT) {
            // The event parameter is an int, so energy arrives scaled by 100. A parameter of 580
            // sets 5.8.
            this.energy = param / 100F;
            return true;
        }
        if (id == STORM_EVENT) {
            startStorm();
            return true;
        }
        return super.triggerEvent(id, param);
    }
}
