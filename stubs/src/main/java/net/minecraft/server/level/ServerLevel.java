// Stand-in for Minecraft's ServerLevel: authoritative level, syncs its client copy.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import java.util.*;
import java.util.function.*;

public class ServerLevel extends Level {
    private ClientLevel client;
    private PrimaryLevelData data = (PrimaryLevelData) getLevelData();
    private PoiManager poiManager = new PoiManager(this);
    private List<ServerPlayer> players = new ArrayList<>();
    private List<BlockEventData> blockEvents = new ArrayList<>();
    private Map<Entity, Entity> clientCopies = new IdentityHashMap<>();
    private record BlockEventData(BlockPos p, Block block, int id, int param) {}
    public ServerLevel(ClientLevel client) {
        super(new PrimaryLevelData(), client.dimension(), false);
        this.client = client;
    }
    public List<ServerPlayer> players() { return players; }
    public PoiManager getPoiManager() { return poiManager; }
    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        entities.add(player);
    }
    public void setDayTime(long time) {
        data.setDayTime(time);
        client.setDayTime(time);
    }
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        data.setClearWeatherTime(clearTime);
        data.setRainTime(weatherTime);
        data.setThunderTime(weatherTime);
        data.setRaining(raining);
        data.setThundering(thundering);
    }
    public void tick(BooleanSupplier hasTimeLeft) {
        // Weather always advances here; Minecraft skips this step when the doWeatherCycle game
        // rule is off.
        advanceWeatherCycle();
        data.setGameTime(data.getGameTime() + 1);
        setDayTime(data.getDayTime() + 1);
        client.setGameTime(data.getGameTime());
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= getGameTime()).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.p());
            if (t.type() instanceof Block block && state.is(block)) state.tick(this, t.p(), random);
        }
        // As the game: queued block events run before entities and block entities tick.
        while (!blockEvents.isEmpty()) {
            BlockEventData e = blockEvents.remove(0);
            BlockState state = getBlockState(e.p());
            if (state.is(e.block()) && state.triggerEvent(this, e.p(), e.id(), e.param())) client.blockEvent(e.p(), e.block(), e.id(), e.param());
        }
        // Block entities tick before entities here; in Minecraft the entity pass comes first.
        tickBlockEntities();
        tickEntities();
        // Each client copy is refreshed from a full save every tick; Minecraft sends entity
        // changes through tracking packets at per-type intervals.
        for (Iterator<Map.Entry<Entity, Entity>> it = clientCopies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Entity> e = it.next();
            if (!e.getKey().isRemoved()) copyTo(e.getKey(), e.getValue());
            else {
                e.getValue().discard();
                it.remove();
            }
        }
    }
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
        setWeatherParameters(clear, rain, raining, thundering);
        data.setThunderTime(thunder);
        oThunderLevel = thunderLevel;
        thunderLevel = Mth.clamp(thunderLevel + (thundering ? 0.01F : -0.01F), 0F, 1F);
        oRainLevel = rainLevel;
        rainLevel = Mth.clamp(rainLevel + (raining ? 0.01F : -0.01F), 0F, 1F);
        client.getLevelData().setRaining(raining);
        client.setRainLevel(rainLevel);
        client.setThunderLevel(thunderLevel);
    }
    private int between(int min, int max) { return min + random.nextInt(max - min + 1); }
    public void sendBlockUpdated(BlockPos p, BlockState oldState, BlockState newState, int flags) {
        client.setBlock(p, getBlockState(p), Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
        BlockEntity be = getBlockEntity(p), copy = client.getBlockEntity(p);
        if (be != null && copy != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet && !packet.getTag().isEmpty())
            copy.loadWithComponents(packet.getTag(), registryAccess());
    }
    public void setBlockEntity(BlockEntity be) {
        super.setBlockEntity(be);
        BlockPos p = be.getBlockPos();
        if (getBlockEntity(p) != be || client.getBlockState(p) != getBlockState(p)) return;
        BlockEntity copy = client.getBlockEntity(p);
        if (copy == null) client.setBlockEntity(copy = be.getType().create(p, getBlockState(p)));
        copy.handleUpdateTag(be.getUpdateTag(registryAccess()), registryAccess());
    }
    /**
     * Duplicates are queued too; Minecraft keeps block events in a set, so an identical event
     * queued twice in one tick runs once.
     */
    public void blockEvent(BlockPos p, Block block, int id, int param) { blockEvents.add(new BlockEventData(p.immutable(), block, id, param)); }
    /**
     * Only removed entities are refused here; Minecraft also refuses one whose UUID is already in
     * the level.
     */
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved()) return false;
        entities.add(entity);
        Entity copy = entity.getType().create(client);
        if (copy != null) {
            copyTo(entity, copy);
            client.addEntity(copy);
            clientCopies.put(entity, copy);
        }
        return true;
    }
    // What spawn, data and equipment packets tell the client.
    private static void copyTo(Entity entity, Entity copy) {
        copy.load(entity.saveWithoutId(new CompoundTag()));
        if (entity instanceof LivingEntity from && copy instanceof LivingEntity to)
            for (EquipmentSlot slot : EquipmentSlot.values()) to.setItemSlot(slot, from.getItemBySlot(slot).copy());
    }
    public void playSound(Player except, double x, double y, double z, SoundEvent se, SoundSource so, float v, float pi) {
        super.playSound(except, x, y, z, se, so, v, pi);
        if (except == null) client.sounds.add(new RecordedSound(se, so, x, y, z, v, pi));
    }
}
