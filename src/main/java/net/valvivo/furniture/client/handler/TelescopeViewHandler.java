/*
 * Runs the client side of looking through a telescope block. While one is in use, it draws a
 * spyglass scope over the HUD, and scrolling changes the magnification. Each tick it eases the
 * zoom, keeps the player's view within set limits and may spawn a shooting star. All state is
 * static and shared: active holds the telescope's lower-half position, and toggle saves the
 * player's rotation so stop can restore it. init must register the three listeners before any of
 * this runs, and toggle and stop send UsePacket to tell the server when use starts and ends.
 */
package net.valvivo.furniture.client.handler;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientRawInputEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.foundation.overlay.BlockInfoOverlay;
import net.valvivo.furniture.client.render.block.TelescopeRenderer;
import net.valvivo.furniture.core.block.TelescopeBlock;
import net.valvivo.furniture.core.network.TelescopeNetworking;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.Nullable;

@OnlyIn(Dist.CLIENT)
public final class TelescopeViewHandler {

    /**
     * Zoom is the inverse of magnification, so 0.1 means 10x; ZOOM_STEP makes one scroll notch
     * change it by a factor of 0.8.
     */
    private static final float DEFAULT_ZOOM = 0.1F;
    private static final float ZOOM_STEP = 0.8F;
    private static final ResourceLocation SCOPE = ResourceLocation.withDefaultNamespace("textures/misc/spyglass_scope.png");

    /**
     * The view may turn at most 45 degrees either side of the telescope's facing and may only look
     * level or upward, to -85 pitch.
     */
    private static final float MAX_YAW_OFFSET = 45.0F;
    private static final float MIN_PITCH = -85.0F;
    private static final float MAX_PITCH = 0.0F;
    private static final double SKY_DISTANCE = 90.0D;

    /**
     * Null when no telescope is in use; otherwise the lower half's position, so both halves map to
     * one key.
     */
    @Nullable
    private static BlockPos active;
    private static Direction facing = Direction.NORTH;
    /**
     * Tracks the shift key so only a fresh press ends viewing, not a shift already held when the
     * view started.
     */
    private static boolean wasShifting;
    private static float startYaw;
    private static float startPitch;

    /**
     * Scrolling sets targetZoom, zoom eases toward it, and zoomO keeps the previous tick's value
     * for interpolation.
     */
    private static float targetZoom = DEFAULT_ZOOM;
    private static float zoom = DEFAULT_ZOOM;
    private static float zoomO = DEFAULT_ZOOM;

    private TelescopeViewHandler() {
    }

    public static void init() {
        ClientTickEvent.CLIENT_POST.register(TelescopeViewHandler::tick);
        ClientGuiEvent.RENDER_HUD.register(TelescopeViewHandler::renderScope);
        ClientRawInputEvent.MOUSE_SCROLLED.register(TelescopeViewHandler::onScroll);
    }

    public static boolean isActive() {
        return active != null;
    }

    public static boolean isActiveAt(BlockPos base) {
        return base.equals(active);
    }

    public static float getZoom(float partialTick) {
        return Mth.lerp(partialTick, zoomO, zoom);
    }

    private static EventResult onScroll(Minecraft minecraft, double amountX, double amountY) {
        // Passes the event on when no telescope is active, a screen is open, or the scroll is
        // purely horizontal.
        if (active == null || minecraft.screen != null || amountY == 0.0D) {
            return EventResult.pass();
        }
        float previousZoom = targetZoom;
        // Scrolling up multiplies, for example 0.1 to 0.08, which zooms in; scrolling down
        // divides. The result is kept within the configured range.
        targetZoom = Mth.clamp(
                amountY > 0.0D ? targetZoom * ZOOM_STEP : targetZoom / ZOOM_STEP,
                minZoom(),
                maxZoom()
        );
        if (targetZoom != previousZoom && minecraft.player != null) {
            // Maps the zoom to a sound pitch from 0.8 at maxZoom to 1.6 at minZoom; Math.max
            // avoids dividing by zero when both limits are equal.
            float pitch = 0.8F + ((maxZoom() - targetZoom) / Math.max(0.0001F, maxZoom() - minZoom())) * 0.8F;
            minecraft.player.playSound(SoundEvents.SPYGLASS_USE, 0.3F, pitch);
        }
        // Interrupting the event keeps the scroll from being passed on while it controls the zoom.
        return EventResult.interruptFalse();
    }

    public static void toggle(BlockPos pos, BlockState state) {
        // An upper-half click is moved to the block below, so either half toggles the same
        // telescope.
        BlockPos base = state.getValue(TelescopeBlock.HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos;
        if (base.equals(active)) {
            stop();
            return;
        }

        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        // Only one telescope can be in use, so the current one is released first.
        stop();
        active = base.immutable();
        // The player is turned to face opposite the block's FACING value.
        facing = state.getValue(TelescopeBlock.FACING).getOpposite();
        wasShifting = player.isShiftKeyDown();
        startYaw = player.getYRot();
        startPitch = player.getXRot();
        // Clamping keeps the start zoom valid even if the configured range excludes 0.1.
        targetZoom = Mth.clamp(DEFAULT_ZOOM, minZoom(), maxZoom());
        // Starting at 1.0, which is no magnification, makes the first ticks ease into the zoom.
        zoom = 1.0F;
        zoomO = 1.0F;

        player.setYRot(facing.toYRot());
        player.setXRot(-TelescopeRenderer.REST_PITCH);
        player.playSound(SoundEvents.SPYGLASS_USE, 1.0F, 0.8F);

        NetworkManager.sendToServer(new TelescopeNetworking.UsePacket(active, true));
    }

    public static void stop() {
        if (active != null) {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player != null) {
                player.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0F, 0.8F);
                player.setYRot(startYaw);
                player.setXRot(startPitch);
                // Setting the old rotations too keeps rendering from interpolating across the jump
                // back to the saved view.
                player.yRotO = startYaw;
                player.xRotO = startPitch;
                player.setYHeadRot(startYaw);
                player.yHeadRotO = startYaw;
            }
            // The server is told only while a connection exists; active is cleared afterwards
            // because the packet needs the position.
            if (Minecraft.getInstance().getConnection() != null) {
                NetworkManager.sendToServer(new TelescopeNetworking.UsePacket(active, false));
            }
            active = null;
        }
    }

    private static void tick(Minecraft minecraft) {
        if (active == null) {
            return;
        }

        LocalPlayer player = minecraft.player;
        ClientLevel level = minecraft.level;
        // Viewing ends if the block is gone, a screen opens or the player moves too far away. The
        // distance is compared squared, so a limit of 8 means 64.
        if (player == null
                || level == null
                || minecraft.screen != null
                || !(level.getBlockState(active).getBlock() instanceof TelescopeBlock)
                || player.position().distanceToSqr(Vec3.atCenterOf(active)) > Mth.square(PlatformHelper.getTelescopeMaxDistance())) {
            stop();
            return;
        }

        boolean shifting = player.isShiftKeyDown();
        if (shifting && !wasShifting) {
            stop();
            return;
        }
        wasShifting = shifting;

        zoomO = zoom;
        // Each tick closes half the remaining gap: from 1.0 toward 0.1 it goes 0.55, then 0.325.
        zoom = zoom + (targetZoom - zoom) * 0.5F;

        // wrapDegrees keeps the difference within -180..180 before clamping, so with facing 180 a
        // yaw of -170 gives 10, not -350.
        float yawOffset = Mth.clamp(Mth.wrapDegrees(player.getYRot() - facing.toYRot()), -MAX_YAW_OFFSET, MAX_YAW_OFFSET);
        player.setYRot(facing.toYRot() + yawOffset);
        player.setXRot(Mth.clamp(player.getXRot(), MIN_PITCH, MAX_PITCH));

        // A star is possible only at night with no rain and with the player looking more than 10
        // degrees up, with a 1-in-N chance each tick.
        if (PlatformHelper.areShootingStarsEnabled()
                && level.isNight()
                && !level.isRaining()
                && player.getXRot() < -10.0F
                && level.random.nextInt(PlatformHelper.getShootingStarChance()) == 0) {
            spawnShootingStar(level, player);
        }
    }

    private static void spawnShootingStar(ClientLevel level, LocalPlayer player) {
        RandomSource random = level.random;
        Vec3 view = player.getLookAngle();
        // The pitch clamp stops at -85, so the look vector is never vertical and this sideways
        // axis does not collapse to zero.
        Vec3 side = view.cross(new Vec3(0.0D, 1.0D, 0.0D)).normalize();
        // The start point is 90 blocks ahead, up to 15 blocks to either side and 10 to 20 blocks
        // up.
        Vec3 start = player.getEyePosition()
                .add(view.scale(SKY_DISTANCE))
                .add(side.scale((random.nextDouble() - 0.5D) * 30.0D))
                .add(0.0D, 10.0D + random.nextDouble() * 10.0D, 0.0D);
        // The star streaks left or right with a slight downward slope.
        Vec3 direction = side.scale(random.nextBoolean() ? 1.0D : -1.0D).add(0.0D, -0.35D, 0.0D).normalize();

        // 24 particles spaced 0.9 apart give a trail about 20.7 blocks long, every third a
        // firework.
        for (int i = 0; i < 24; i++) {
            Vec3 pos = start.add(direction.scale(i * 0.9D));
            Vec3 delta = direction.scale(1.6D);
            level.addParticle(i % 3 == 0 ? ParticleTypes.FIREWORK : ParticleTypes.END_ROD, true, pos.x, pos.y, pos.z, delta.x, delta.y, delta.z);
        }

        // After the particles, the shooting-star notice is shown at the telescope and the server
        // is told.
        BlockInfoOverlay.showNotice(active, Component.translatable("hud.furniture.telescope.shooting_star"));
        NetworkManager.sendToServer(new TelescopeNetworking.ShootingStarPacket(active));
    }

    private static void renderScope(GuiGraphics graphics, DeltaTracker deltaTracker) {
        if (active == null || !Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            return;
        }
        int width = graphics.guiWidth();
        int height = graphics.guiHeight();
        // The scope is a centred square sized to the shorter side; on 1920x1080 that gives a size
        // of 1080, left 420 and top 0.
        int scopeSize = Math.min(width, height);
        int left = (width - scopeSize) / 2;
        int top = (height - scopeSize) / 2;

        graphics.blit(SCOPE, left, top, -90, 0.0F, 0.0F, scopeSize, scopeSize, scopeSize, scopeSize);
        // Black out the screen area around the square scope texture
        graphics.fill(0, 0, width, top, -90, 0xFF000000);
        graphics.fill(0, top + scopeSize, width, height, -90, 0xFF000000);
        graphics.fill(0, top, left, top + scopeSize, -90, 0xFF000000);
        graphics.fill(left + scopeSize, top, width, top + scopeSize, -90, 0xFF000000);
    }

    private static float minZoom() {
        // Maximum magnification gives the smallest zoom, so 10x means 0.1.
        return (float) (1.0D / PlatformHelper.getTelescopeMaxMagnification());
    }

    private static float maxZoom() {
        // Math.max keeps maxZoom from falling below minZoom if the configured magnifications are
        // reversed.
        return Math.max(minZoom(), (float) (1.0D / PlatformHelper.getTelescopeMinMagnification()));
    }
}
