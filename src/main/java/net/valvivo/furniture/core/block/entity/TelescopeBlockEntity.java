/*
 * Tracks which player is using a telescope and drives the block's ACTIVE property from it. setUser
 * records or clears the player on the server and syncs the entity to clients. serverTick drops the
 * user once that player is missing or out of range, then counts returnTicks down before switching
 * ACTIVE off. setActive changes this block, and also the block below when that one is a telescope.
 * Only the user UUID is saved and sent; the render fields stay out of NBT.
 */
package net.valvivo.furniture.core.block.entity;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.valvivo.furniture.core.block.TelescopeBlock;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TelescopeBlockEntity extends BlockEntity {
    /**
     * Ticks between the user being cleared and ACTIVE turning off.
     */
    public static final int RETURN_TICKS = 12;

    @Nullable
    private UUID user;
    /**
     * Positive only during the countdown after a user is cleared, zero otherwise; it is not saved.
     */
    private int returnTicks;

    /** Render state; not saved. */
    public float renderYaw;
    public float renderPitch;
    public long lastRenderNanos;
    public long inactiveSinceNanos = 1L;

    public TelescopeBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.TELESCOPE_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    public UUID getUser() {
        return user;
    }

    public void setUser(@Nullable UUID user) {
        // Calls on the client, calls before the entity is in a level, and repeats of the current
        // user are ignored, so each real change is synced once.
        if (level == null || level.isClientSide || Objects.equals(this.user, user)) {
            return;
        }

        this.user = user;
        if (user != null) {
            // A new user cancels any pending countdown.
            returnTicks = 0;
            setActive(true);
        } else {
            // ACTIVE stays on here; serverTick turns it off once the countdown ends.
            returnTicks = RETURN_TICKS;
        }

        setChanged();
        BlockState state = getBlockState();
        // UPDATE_CLIENTS pushes the new user to clients through getUpdatePacket without notifying
        // neighbours.
        level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_CLIENTS);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, TelescopeBlockEntity be) {
        if (be.user != null) {
            Player player = level.getPlayerByUUID(be.user);
            // Compares the squared distance to the block centre with (max + 1) squared, e.g. a max
            // of 16 allows up to 17 blocks (289).
            if (player == null || player.position().distanceToSqr(Vec3.atCenterOf(pos))
                    > Mth.square(PlatformHelper.getTelescopeMaxDistance() + 1.0D)) {
                be.setUser(null);
            }
        } else if (be.returnTicks > 0 && --be.returnTicks == 0) {
            be.setActive(false);
        } else if (be.returnTicks == 0 && state.getValue(TelescopeBlock.ACTIVE)) {
            be.setActive(false);
        }
    }

    private void setActive(boolean active) {
        if (level == null) {
            return;
        }
        // Reads the live state from the level; the type and value check skips the write if the
        // block was replaced or already matches.
        BlockState state = level.getBlockState(worldPosition);
        if (state.getBlock() instanceof TelescopeBlock && state.getValue(TelescopeBlock.ACTIVE) != active) {
            level.setBlock(worldPosition, state.setValue(TelescopeBlock.ACTIVE, active), Block.UPDATE_ALL);
            BlockPos below = worldPosition.below();
            BlockState lower = level.getBlockState(below);
            // The block below, when it is also a telescope, gets the same flag so both blocks
            // agree.
            if (lower.getBlock() instanceof TelescopeBlock) {
                level.setBlock(below, lower.setValue(TelescopeBlock.ACTIVE, active), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        if (user != null) {
            // Written only when a user is set; loadAdditional reads a missing key as no user.
            tag.putUUID("User", user);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        // Assigned in both cases, so an update that has no User entry clears a stale user.
        user = tag.hasUUID("User") ? tag.getUUID("User") : null;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    @NotNull
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // Sends the full entity data without id and position, so clients get the same User field
        // that saveAdditional writes.
        return saveWithoutMetadata(provider);
    }
}
