// Stand-in for Minecraft's Level: a sparse world of block states, block entities and entities, with its clock,
// weather, block updates (removal, neighbour shape updates and notifications), redstone, sounds and particles.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

import java.util.*;
import java.util.function.Predicate;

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
    private final LevelData levelData;
    private final ResourceKey<Level> dimension;

    public record RecordedParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}

    public record RecordedSound(SoundEvent event, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    protected record ScheduledTick(BlockPos pos, Object type, long due) {}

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

    // ---- blocks
    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (!isClientSide) old.onRemove(this, pos, state, moving);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (getBlockState(pos) != state) return false;
        if (!isClientSide) state.onPlace(this, pos, old, moving);
        if (state.hasBlockEntity() && getBlockState(pos) == state) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || !be.getType().isValid(state)) {
                be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (be != null) setBlockEntity(be);
            } else be.setBlockState(state);
        }
        if (getBlockState(pos) != state) return true;
        if ((flags & Block.UPDATE_CLIENTS) != 0 && (!isClientSide || (flags & Block.UPDATE_INVISIBLE) == 0)) sendBlockUpdated(pos, old, state, flags);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, old.getBlock());
            if (!isClientSide && state.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(pos, state.getBlock());
        }
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int neighbourFlags = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.relative(direction);
                BlockState current = getBlockState(neighbour);
                Block.updateOrDestroy(current, current.updateShape(direction.getOpposite(), state, this, neighbour, pos), this, neighbour, neighbourFlags, recursionLeft - 1);
            }
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean moving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL | (moving ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock, null, 512); }

    // Loot tables are not modelled, so nothing drops; the block turns into its fluid (or air).
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        gameEvent(entity, GameEvent.BLOCK_DESTROY, pos);
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) neighborChanged(pos.relative(direction), block, pos);
    }

    public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) { getBlockState(pos).handleNeighborChanged(this, pos, block, fromPos, false); }

    // Only comparators listen for this, and the stand-in world has none.
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {}

    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        BlockState state = getBlockState(pos);
        if (state.is(block)) state.triggerEvent(this, pos, id, param);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) { schedule(pos, block, delay); }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { schedule(pos, fluid, delay); }

    private void schedule(BlockPos pos, Object type, int delay) {
        if (!isClientSide && scheduledTicks.stream().noneMatch(t -> t.pos().equals(pos) && t.type() == type))
            scheduledTicks.add(new ScheduledTick(pos.immutable(), type, getGameTime() + delay));
    }

    // ---- redstone
    public int getSignal(BlockPos pos, Direction direction) {
        BlockState state = getBlockState(pos);
        int signal = state.getSignal(this, pos, direction);
        return state.isRedstoneConductor(this, pos) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
    }

    public int getDirectSignalTo(BlockPos pos) {
        int signal = 0;
        for (Direction direction : Direction.values())
            signal = Math.max(signal, getBlockState(pos.relative(direction)).getDirectSignal(this, pos.relative(direction), direction));
        return signal;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction direction : Direction.values()) if (getSignal(pos.relative(direction), direction) > 0) return true;
        return false;
    }

    // ---- light: sky light unless an occluding block stands above; block light fades one level per block (Manhattan)
    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos at = e.getKey();
            if (layer == LightLayer.SKY) {
                if (at.getX() == pos.getX() && at.getZ() == pos.getZ() && at.getY() > pos.getY() && e.getValue().canOcclude()) return 0;
            } else light = Math.max(light, e.getValue().getLightEmission()
                    - Math.abs(at.getX() - pos.getX()) - Math.abs(at.getY() - pos.getY()) - Math.abs(at.getZ() - pos.getZ()));
        }
        return layer == LightLayer.SKY ? 15 : light;
    }

    // ---- block entities
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.getBlockPos();
        if (!getBlockState(pos).hasBlockEntity()) return;
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    // Stand-in accessor: every block entity, for the client's renderers.
    public Collection<BlockEntity> getBlockEntities() { return Collections.unmodifiableCollection(blockEntities.values()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (be.isRemoved() || !be.getType().isValid(state)) continue;
            BlockEntityTicker ticker = state.getTicker(this, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    // ---- entities
    public boolean addFreshEntity(Entity entity) { return false; }

    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : players()) if (player.getUUID().equals(uuid)) return player;
        return null;
    }

    // ---- time and weather
    public long getGameTime() { return levelData.getGameTime(); }

    public long getDayTime() { return levelData.getDayTime(); }

    // Fraction of the day, 0 at noon, 0.5 at midnight, eased so days and nights match the game's.
    public float getTimeOfDay(float partialTick) {
        double d = getDayTime() / 24000.0 - 0.25;
        d -= Math.floor(d);
        return (float) (d * 2 + (0.5 - Math.cos(d * Math.PI) / 2)) / 3;
    }

    public int getMoonPhase() { return (int) Math.floorMod(getDayTime() / 24000L, 8L); }

    public int getSkyDarken() {
        double light = Mth.clamp(Math.cos(getTimeOfDay(1F) * Math.PI * 2) * 2 + 0.5, 0, 1);
        light *= 1 - getRainLevel(1F) * 5 / 16.0;
        light *= 1 - getThunderLevel(1F) * 5 / 16.0;
        return (int) ((1 - light) * 11);
    }

    public boolean isDay() { return getSkyDarken() < 4; }

    public boolean isNight() { return !isDay(); }

    public float getRainLevel(float partialTick) { return Mth.lerp(partialTick, oRainLevel, rainLevel); }

    public void setRainLevel(float level) { oRainLevel = rainLevel = Mth.clamp(level, 0F, 1F); }

    public float getThunderLevel(float partialTick) { return Mth.lerp(partialTick, oThunderLevel, thunderLevel) * getRainLevel(partialTick); }

    public void setThunderLevel(float level) { oThunderLevel = thunderLevel = Mth.clamp(level, 0F, 1F); }

    public boolean isRaining() { return getRainLevel(1F) > 0.2; }

    public boolean isThundering() { return getThunderLevel(1F) > 0.9; }

    // ---- sounds, particles, game events
    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new RecordedSound(sound, source, x, y, z, volume, pitch));
    }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    // Heard only on the client that plays it.
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (isClientSide) sounds.add(new RecordedSound(sound, source, x, y, z, volume, pitch));
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new RecordedParticle(options, x, y, z, dx, dy, dz));
    }

    public void addParticle(ParticleOptions options, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(options, x, y, z, dx, dy, dz);
    }

    // No vibration listeners exist in the stand-in world.
    @Override
    public void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos) {}
}
