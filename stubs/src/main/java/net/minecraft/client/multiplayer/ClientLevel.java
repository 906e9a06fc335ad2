// Stand-in for Minecraft's ClientLevel: the client's copy of the level. Time, weather, blocks and entities come from
// the server; it ticks its own block entities and entities, animates blocks near the player, hands particles to the
// particle engine and plays the sounds its own player makes.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class ClientLevel extends Level {
    private final ClientLevelData clientLevelData;
    private final List<AbstractClientPlayer> players = new ArrayList<>();

    public ClientLevel(ResourceKey<Level> dimension) { this(new ClientLevelData(), dimension); }

    private ClientLevel(ClientLevelData data, ResourceKey<Level> dimension) {
        super(data, dimension, true);
        this.clientLevelData = data;
    }

    @Override
    public List<AbstractClientPlayer> players() { return players; }

    public void addEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof AbstractClientPlayer player) players.add(player);
    }

    public Iterable<Entity> entitiesForRendering() { return entities; }

    public void setGameTime(long time) { clientLevelData.gameTime = time; }

    public void setDayTime(long time) { clientLevelData.dayTime = time; }

    public void tick(BooleanSupplier hasTimeLeft) {
        tickBlockEntities();
        tickEntities();
        players.removeIf(Entity::isRemoved);
    }

    // Every block within 32 blocks of the player gets its display tick.
    public void animateTick(int x, int y, int z) {
        for (Map.Entry<BlockPos, BlockState> e : List.copyOf(blocks.entrySet())) {
            BlockPos pos = e.getKey();
            if (Math.abs(pos.getX() - x) <= 32 && Math.abs(pos.getY() - y) <= 32 && Math.abs(pos.getZ() - z) <= 32)
                e.getValue().getBlock().animateTick(e.getValue(), this, pos, random);
        }
    }

    // Daylight blue scaled by the sun, greyed by rain and darkened further by thunder.
    public Vec3 getSkyColor(Vec3 pos, float partialTick) {
        float light = Mth.clamp((float) Math.cos(getTimeOfDay(partialTick) * Math.PI * 2) * 2F + 0.5F, 0F, 1F);
        float r = 0.47F * light, g = 0.65F * light, b = light, rain = getRainLevel(partialTick), thunder = getThunderLevel(partialTick);
        float grey = (r * 0.3F + g * 0.59F + b * 0.11F) * 0.6F;
        r = Mth.lerp(rain * 0.75F, r, grey); g = Mth.lerp(rain * 0.75F, g, grey); b = Mth.lerp(rain * 0.75F, b, grey);
        float dark = 1F - thunder * 0.75F;
        return new Vec3(r * dark, g * dark, b * dark);
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        super.addParticle(options, x, y, z, dx, dy, dz);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft != null) minecraft.particleEngine.createParticle(options, x, y, z, dx, dy, dz);
    }

    // The client only plays sounds its own player makes; the server sends the others.
    @Override
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (player != null && players.contains(player)) super.playSound(player, x, y, z, sound, source, volume, pitch);
    }

    public static class ClientLevelData implements LevelData {
        private long gameTime, dayTime;
        private boolean raining;

        public long getGameTime() { return gameTime; }

        public long getDayTime() { return dayTime; }

        public boolean isRaining() { return raining; }

        public boolean isThundering() { return false; }

        public void setRaining(boolean raining) { this.raining = raining; }
    }
}
