// Stand-in for Minecraft's ServerLevel: the authoritative level. Its tick runs the weather timers, clock, scheduled
// ticks, block-entity tickers, entities and queued block events, and it keeps its client copy in step (blocks,
// block-entity data, block events, entities, time and weather), as the game's packets would.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.PrimaryLevelData;

import java.util.*;
import java.util.function.BooleanSupplier;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ClientLevel client;
    private final PrimaryLevelData data;
    private final PoiManager poiManager = new PoiManager(this);
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<BlockEventData> blockEvents = new ArrayList<>();
    private final Map<Entity, Entity> clientCopies = new IdentityHashMap<>();

    private record BlockEventData(BlockPos pos, Block block, int id, int param) {}

    public ServerLevel(MinecraftServer server, ClientLevel client) {
        this(server, client, new PrimaryLevelData());
    }

    private ServerLevel(MinecraftServer server, ClientLevel client, PrimaryLevelData data) {
        super(data, client.dimension(), false);
        this.server = server;
        this.client = client;
        this.data = data;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public List<ServerPlayer> players() { return players; }

    public PoiManager getPoiManager() { return poiManager; }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        entities.add(player);
    }

    public void setDayTime(long time) { data.setDayTime(time); syncClock(); }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        data.setClearWeatherTime(clearTime);
        data.setRainTime(weatherTime);
        data.setThunderTime(weatherTime);
        data.setRaining(raining);
        data.setThundering(thundering);
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        advanceWeatherCycle();
        data.setGameTime(data.getGameTime() + 1);
        data.setDayTime(data.getDayTime() + 1);
        syncClock();
        long now = getGameTime();
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= now).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (t.type() instanceof Block block && state.is(block)) state.tick(this, t.pos(), random);
        }
        tickBlockEntities();
        tickEntities();
        while (!blockEvents.isEmpty()) {
            BlockEventData e = blockEvents.remove(0);
            BlockState state = getBlockState(e.pos());
            if (state.is(e.block()) && state.triggerEvent(this, e.pos(), e.id(), e.param())) client.blockEvent(e.pos(), e.block(), e.id(), e.param());
        }
        syncEntities();
    }

    // Timers count down each tick; when one runs out rain or thunder flips and a new span is drawn.
    private void advanceWeatherCycle() {
        int clear = data.getClearWeatherTime(), rain = data.getRainTime(), thunder = data.getThunderTime();
        boolean raining = data.isRaining(), thundering = data.isThundering();
        if (clear > 0) {
            clear--;
            thunder = thundering ? 0 : 1;
            rain = raining ? 0 : 1;
            raining = thundering = false;
        } else {
            if (thunder > 0) { if (--thunder == 0) thundering = !thundering; } else thunder = thundering ? between(3600, 15600) : between(12000, 180000);
            if (rain > 0) { if (--rain == 0) raining = !raining; } else rain = raining ? between(12000, 24000) : between(12000, 180000);
        }
        data.setClearWeatherTime(clear);
        data.setRainTime(rain);
        data.setThunderTime(thunder);
        data.setRaining(raining);
        data.setThundering(thundering);
        oThunderLevel = thunderLevel;
        thunderLevel = Mth.clamp(thunderLevel + (thundering ? 0.01F : -0.01F), 0F, 1F);
        oRainLevel = rainLevel;
        rainLevel = Mth.clamp(rainLevel + (raining ? 0.01F : -0.01F), 0F, 1F);
        client.getLevelData().setRaining(raining);
        client.setRainLevel(rainLevel);
        client.setThunderLevel(thunderLevel);
    }

    private int between(int min, int max) { return min + random.nextInt(max - min + 1); }

    private void syncClock() {
        client.setGameTime(data.getGameTime());
        client.setDayTime(data.getDayTime());
    }

    // Block change packet: the client copy takes the state, then the block entity's update packet data.
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        client.setBlock(pos, getBlockState(pos), Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
        BlockEntity be = getBlockEntity(pos), copy = client.getBlockEntity(pos);
        if (be != null && copy != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet && !packet.getTag().isEmpty())
            copy.loadWithComponents(packet.getTag(), registryAccess());
    }

    // A block entity added where the client already shows the block reaches it with its update tag.
    @Override
    public void setBlockEntity(BlockEntity be) {
        super.setBlockEntity(be);
        BlockPos pos = be.getBlockPos();
        if (getBlockEntity(pos) != be || client.getBlockState(pos) != getBlockState(pos)) return;
        BlockEntity copy = client.getBlockEntity(pos);
        if (copy == null) client.setBlockEntity(copy = be.getType().create(pos, getBlockState(pos)));
        copy.handleUpdateTag(be.getUpdateTag(registryAccess()), registryAccess());
    }

    @Override
    public void blockEvent(BlockPos pos, Block block, int id, int param) { blockEvents.add(new BlockEventData(pos.immutable(), block, id, param)); }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved()) return false;
        entities.add(entity);
        Entity copy = entity.getType().create(client);
        if (copy != null) {
            copy.load(entity.saveWithoutId(new CompoundTag()));
            client.addEntity(copy);
            clientCopies.put(entity, copy);
        }
        return true;
    }

    // Entity data packets: each client copy takes its server entity's saved state, or goes with it.
    private void syncEntities() {
        for (Iterator<Map.Entry<Entity, Entity>> it = clientCopies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Entity> e = it.next();
            if (e.getKey().isRemoved()) {
                e.getValue().discard();
                it.remove();
            } else e.getValue().load(e.getKey().saveWithoutId(new CompoundTag()));
        }
    }

    // Heard here, and by the client unless its player is the one excluded.
    @Override
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.playSound(except, x, y, z, sound, source, volume, pitch);
        if (except == null) client.sounds.add(new RecordedSound(sound, source, x, y, z, volume, pitch));
    }
}
