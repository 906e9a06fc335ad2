// Stand-in for Minecraft's Level: blocks, entities, updates, time, weather.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import java.util.*;
import java.util.function.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    public final List<RecordedParticle> particles = new ArrayList<>();
    public final List<RecordedSound> sounds = new ArrayList<>();
    protected float oRainLevel, rainLevel, oThunderLevel, thunderLevel;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private LevelData levelData;
    private ResourceKey<Level> dimension;
    public record RecordedParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}
    public record RecordedSound(SoundEvent event, SoundSource source, double x, double y, double z, float volume, float pitch) {}
    protected record ScheduledTick(BlockPos p, Object type, long due) {}
    protected Level(LevelData levelData, ResourceKey<Level> dimension, boolean isClientSide) {
        this.levelData = levelData;
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }
    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    public LevelData getLevelData() { return levelData; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
    public FeatureFlagSet enabledFeatures() { return FeatureFlags.DEFAULT_FLAGS; }
    public abstract List<? extends Player> players();
    public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p, Blocks.AIR.defaultBlockState()); }
    public boolean setBlock(BlockPos p, BlockState s, int f) { return setBlock(p, s, f, 512); }
    public boolean setBlock(BlockPos p, BlockState s, int f, int rl) {
        // No build-height or chunk check: any position is stored, where Minecraft returns false
        // outside the world.
        p = p.immutable();
        BlockState old = getBlockState(p);
        if (old == s) return false;
        if (s.isAir()) blocks.remove(p); else blocks.put(p, s);
        if (!isClientSide) old.onRemove(this, p, s, false);
        else if (!old.is(s.getBlock()) && old.hasBlockEntity()) removeBlockEntity(p);
        if (getBlockState(p) != s) return false;
        if (!isClientSide) s.onPlace(this, p, old, false);
        if (s.hasBlockEntity() && getBlockState(p) == s) {
            BlockEntity be = blockEntities.get(p);
            if (be != null && be.getType().isValid(s)) be.setBlockState(s);
            else if ((be = ((EntityBlock) s.getBlock()).newBlockEntity(p, s)) != null) setBlockEntity(be);
        }
        if (getBlockState(p) != s) return true;
        if ((f & Block.UPDATE_CLIENTS) != 0 && (!isClientSide || (f & Block.UPDATE_INVISIBLE) == 0)) sendBlockUpdated(p, old, s, f);
        if ((f & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(p, old.getBlock());
            if (!isClientSide && s.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(p, s.getBlock());
        }
        // Only direct neighbours get shape updates; Minecraft's indirect ones, as redstone wire
        // uses, are skipped.
        if ((f & Block.UPDATE_KNOWN_SHAPE) == 0 && rl > 0)
            for (Direction d : Direction.values()) {
                BlockPos at = p.relative(d);
                BlockState current = getBlockState(at);
                Block.updateOrDestroy(current, current.updateShape(d.getOpposite(), s, this, at, p), this, at, f & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS), rl - 1);
            }
        return true;
    }
    // Loot tables are not modelled, so nothing drops: the block turns into its fluid (or air).
    public boolean destroyBlock(BlockPos p, boolean dropBlock, Entity entity, int rl) {
        // No break sound or particles are recorded either.
        return !getBlockState(p).isAir() && setBlock(p, getFluidState(p).createLegacyBlock(), Block.UPDATE_ALL, rl);
    }
    public void sendBlockUpdated(BlockPos p, BlockState oldState, BlockState newState, int f) {}
    /**
     * Neighbours are told in Direction.values() order (down, up, north, south, west, east), not
     * Minecraft's west, east, down, up, north, south.
     */
    public void updateNeighborsAt(BlockPos p, Block block) { for (Direction d : Direction.values()) neighborChanged(p.relative(d), block, p); }
    public void neighborChanged(BlockPos p, Block block, BlockPos fromPos) { getBlockState(p).handleNeighborChanged(this, p, block, fromPos, false); }
    // Only comparators listen for this, and the stand-in world has none.
    public void updateNeighbourForOutputSignal(BlockPos p, Block block) {}
    /**
     * Runs at once; Minecraft's server queues block events for later in the tick.
     */
    public void blockEvent(BlockPos p, Block block, int id, int param) {
        BlockState s = getBlockState(p);
        if (s.is(block)) s.triggerEvent(this, p, id, param);
    }
    public void scheduleTick(BlockPos p, Block block, int delay) { schedule(p, block, delay); }
    public void scheduleTick(BlockPos p, Fluid fluid, int delay) { schedule(p, fluid, delay); }
    private void schedule(BlockPos p, Object type, int delay) {
        if (!isClientSide && scheduledTicks.stream().noneMatch(t -> t.p().equals(p) && t.type() == type))
            scheduledTicks.add(new ScheduledTick(p.immutable(), type, getGameTime() + delay));
    }
    /**
     * Only the block's own signal; power Minecraft passes through a solid conductor block is not
     * counted.
     */
    public int getSignal(BlockPos p, Direction d) { return getBlockState(p).getSignal(this, p, d); }
    public boolean hasNeighborSignal(BlockPos p) {
        for (Direction d : Direction.values()) if (getSignal(p.relative(d), d) > 0) return true;
        return false;
    }
    /**
     * Block light is emission minus Manhattan distance, straight through walls: emission 14 at
     * distance 3 gives 11. Sky light is 15, or 0 under any occluding block higher in the column.
     */
    public int getBrightness(LightLayer layer, BlockPos p) {
        int light = layer == LightLayer.SKY ? 15 : 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos at = e.getKey();
            if (layer == LightLayer.BLOCK) light = Math.max(light, e.getValue().getLightEmission()
                    - Math.abs(at.getX() - p.getX()) - Math.abs(at.getY() - p.getY()) - Math.abs(at.getZ() - p.getZ()));
            else if (at.getX() == p.getX() && at.getZ() == p.getZ() && at.getY() > p.getY() && e.getValue().canOcclude()) return 0;
        }
        return light;
    }
    public BlockEntity getBlockEntity(BlockPos p) { return blockEntities.get(p); }
    public void setBlockEntity(BlockEntity be) {
        if (!getBlockState(be.getBlockPos()).hasBlockEntity()) return;
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
    }
    public void removeBlockEntity(BlockPos p) {
        BlockEntity be = blockEntities.remove(p);
        if (be != null) be.setRemoved();
    }
    // Stand-in accessor: every block entity, for the client's renderers.
    public Collection<BlockEntity> getBlockEntities() { return Collections.unmodifiableCollection(blockEntities.values()); }
    protected void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState s = getBlockState(be.getBlockPos());
            if (be.isRemoved() || !be.getType().isValid(s) || !(s.getBlock() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.getTicker(this, s, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), s, be);
        }
    }
    /**
     * Adds nothing and returns false, unlike Minecraft, so dropped items and spawned entities
     * never reach entities.
     */
    public boolean addFreshEntity(Entity entity) { return false; }
    protected void tickEntities() {
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return getEntities(null, box, type::isInstance).stream().map(type::cast).filter(filter).toList();
    }
    public Player getPlayerByUUID(UUID uuid) { return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
    public long getGameTime() { return levelData.getGameTime(); }
    public long getDayTime() { return levelData.getDayTime(); }
    public float getTimeOfDay(float pt) {
        double d = getDayTime() / 24000.0 - 0.25;
        d -= Math.floor(d);
        return (float) (d * 2 + (0.5 - Math.cos(d * Math.PI) / 2)) / 3;
    }
    public int getMoonPhase() { return (int) Math.floorMod(getDayTime() / 24000L, 8L); }
    // The sun's light before weather: 1 at noon, 0 at night.
    protected double daylight(float pt) { return Mth.clamp(Math.cos(getTimeOfDay(pt) * Math.PI * 2) * 2 + 0.5, 0, 1); }
    public int getSkyDarken() {
        double light = daylight(1F) * (1 - getRainLevel(1F) * 5 / 16.0) * (1 - getThunderLevel(1F) * 5 / 16.0);
        return (int) ((1 - light) * 11);
    }
    /**
     * No fixed-time check for any dimension. At noon full rain gives darken 3 (day); full thunder
     * as well gives 5 (night).
     */
    public boolean isDay() { return getSkyDarken() < 4; }
    public boolean isNight() { return !isDay(); }
    public float getRainLevel(float pt) { return Mth.lerp(pt, oRainLevel, rainLevel); }
    public void setRainLevel(float level) { oRainLevel = rainLevel = Mth.clamp(level, 0F, 1F); }
    public float getThunderLevel(float pt) { return Mth.lerp(pt, oThunderLevel, thunderLevel) * getRainLevel(pt); }
    public void setThunderLevel(float level) { oThunderLevel = thunderLevel = Mth.clamp(level, 0F, 1F); }
    public boolean isRaining() { return getRainLevel(1F) > 0.2; }
    public boolean isThundering() { return getThunderLevel(1F) > 0.9; }
    public void playSound(Player pl, BlockPos p, SoundEvent se, SoundSource so, float v, float pi) {
        playSound(pl, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, se, so, v, pi);
    }
    public void playSound(Player pl, double x, double y, double z, SoundEvent se, SoundSource so, float v, float pi) {
        sounds.add(new RecordedSound(se, so, x, y, z, v, pi));
    }
    public void playLocalSound(BlockPos p, SoundEvent se, SoundSource so, float v, float pi, boolean dd) {
        playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, se, so, v, pi, dd);
    }
    public void playLocalSound(double x, double y, double z, SoundEvent se, SoundSource so, float v, float pi, boolean dd) {
        if (isClientSide) sounds.add(new RecordedSound(se, so, x, y, z, v, pi));
    }
    /**
     * Records on both sides, while Minecraft's server shows nothing for addParticle.
     */
    public void addParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new RecordedParticle(o, x, y, z, dx, dy, dz));
    }
    public void addParticle(ParticleOptions o, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(o, x, y, z, dx, dy, dz);
    }
    /**
     * No game-event listener is notified here.
     */
    public void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos p) {}
}
