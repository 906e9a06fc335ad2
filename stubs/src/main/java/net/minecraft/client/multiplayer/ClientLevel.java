// Stand-in for Minecraft's ClientLevel: client copy of the level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import java.util.*;
import java.util.function.*;

public class ClientLevel extends Level {
    private List<AbstractClientPlayer> players = new ArrayList<>();
    public ClientLevel(ResourceKey<Level> dimension) { super(new ClientLevelData(), dimension, true); }
    public List<AbstractClientPlayer> players() { return players; }
    public void addEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof AbstractClientPlayer pl) players.add(pl);
    }
    public Iterable<Entity> entitiesForRendering() { return entities; }
    public void setGameTime(long time) { ((ClientLevelData) getLevelData()).gameTime = time; }
    public void setDayTime(long time) { ((ClientLevelData) getLevelData()).dayTime = time; }
    public void tick(BooleanSupplier hasTimeLeft) {
        tickBlockEntities();
        tickEntities();
        players.removeIf(Entity::isRemoved);
    }
    public void animateTick(int x, int y, int z) {
        // Every stored block within 32 on each axis is animated on each call, whereas the real
        // level animates a fixed number of random positions around the given point.
        for (Map.Entry<BlockPos, BlockState> e : List.copyOf(blocks.entrySet())) {
            BlockPos pos = e.getKey();
            if (Math.abs(pos.getX() - x) <= 32 && Math.abs(pos.getY() - y) <= 32 && Math.abs(pos.getZ() - z) <= 32)
                e.getValue().getBlock().animateTick(e.getValue(), this, pos, random);
        }
    }
    public Vec3 getSkyColor(Vec3 pos, float pt) {
        double light = daylight(pt) * (1 - getRainLevel(pt) * 0.75);
        return new Vec3(0.47 * light, 0.65 * light, light);
    }
    public void addParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
        super.addParticle(o, x, y, z, dx, dy, dz);
        if (Minecraft.getInstance() != null) Minecraft.getInstance().particleEngine.createParticle(o, x, y, z, dx, dy, dz);
    }
    public void playSound(Player pl, double x, double y, double z, SoundEvent se, SoundSource so, float v, float pi) {
        // Sound plays for any player this level holds, whereas the real level plays it only for
        // the local player.
        if (players.contains(pl)) super.playSound(pl, x, y, z, se, so, v, pi);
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
