package net.valvivo.furniture;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.valvivo.furniture.neoforge.FurnitureNeoForge;

/**
 * The stand-in game as the tests play it: booted once through the launcher, then acted on as a player would.
 */
public final class Play {
    /**
     * Booted once, on first use of Play; every test class shares this game and world, so each
     * works at its own block positions.
     */
    public static final Minecraft MC = StandInLauncher.boot(FurnitureNeoForge.class.getName());

    private Play() {
    }

    public static ServerLevel server() {
        return MC.getSingleplayerServer().overworld();
    }

    public static ClientLevel client() {
        return MC.level;
    }

    public static ServerPlayer serverPlayer() {
        // Takes the first server player as the server-side twin of the local player.
        return MC.getSingleplayerServer().getPlayers().get(0);
    }

    public static LocalPlayer player() {
        return MC.player;
    }

    /** Empties the blocks around pos on the server (and so on the client), drops, records and the held item. */
    public static void clear(BlockPos pos, int radius) {
        // betweenClosed includes both corners, so radius 2 covers a 5x5x5 cube. Flag 3 updates
        // neighbours and sends the change to the client.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-radius, -radius, -radius), pos.offset(radius, radius, radius))) {
            if (!server().getBlockState(p).isAir()) {
                server().setBlock(p, Blocks.AIR.defaultBlockState(), 3);
            }
        }
        server().particles.clear();
        server().sounds.clear();
        client().particles.clear();
        client().sounds.clear();
        player().setShiftKeyDown(false);
        hold(ItemStack.EMPTY);
        // Puts the player three blocks south of pos, centred in that block.
        standAt(pos.offset(0, 0, 3));
        // One tick lets the cleared blocks reach the client before a test reads the client level.
        tick(1);
    }

    public static void standAt(BlockPos pos) {
        player().setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        serverPlayer().setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
    }

    public static void hold(ItemStack stack) {
        player().setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    /** Uses the held item on a face of the block at pos, hitting the point given in block-local coordinates. */
    public static InteractionResult use(BlockPos pos, Direction face, double x, double y, double z) {
        // x, y and z are block-local. For example, (0.5, 0.25, 0) on NORTH hits the lower half of
        // the north face.
        Vec3 hit = new Vec3(pos.getX() + x, pos.getY() + y, pos.getZ() + z);
        return MC.gameMode.useItemOn(player(), InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
    }

    public static InteractionResult use(BlockPos pos, Direction face) {
        // Block centre plus half the face normal gives the face's centre: (0.5, 1, 0.5) for UP,
        // (0.5, 0.5, 0) for NORTH.
        Vec3 c = Vec3.atCenterOf(BlockPos.ZERO).add(Vec3.atLowerCornerOf(face.getNormal()).scale(0.5));
        return use(pos, face, c.x, c.y, c.z);
    }

    /** Places the stack's block against the given face of the block at pos (the new block goes beside it). */
    public static BlockState place(ItemStack stack, BlockPos against, Direction face) {
        hold(stack);
        use(against, face);
        // Reads the server's state, since the server decides the placement.
        return server().getBlockState(against.relative(face));
    }

    public static InteractionResult sneakUse(BlockPos pos, Direction face) {
        player().setShiftKeyDown(true);
        try {
            return use(pos, face);
        } finally {
            player().setShiftKeyDown(false);
        }
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            MC.tick();
        }
    }

    /** Turns the player to look at the centre of pos from where they stand. */
    public static void lookAt(Vec3 target) {
        Vec3 d = target.subtract(player().getEyePosition());
        // Yaw 0 faces +Z and -90 faces +X; a target due east, d = (1, 0, 0), gives atan2(-1, 0) =
        // -90. Pitch is positive looking down, hence the negation.
        player().setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
        player().setXRot((float) Math.toDegrees(-Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
    }

    public static GuiGraphics frame() {
        return MC.renderFrame(0.0F);
    }

    /** The tooltip lines drawn in a frame, as plain strings. */
    public static List<String> tooltip(GuiGraphics graphics) {
        // Only list arguments of renderTooltip calls are kept, one string per line; other
        // arguments such as positions are dropped.
        return graphics.calls.stream().filter(c -> c.name().equals("renderTooltip"))
                .flatMap(c -> c.args().stream()).filter(List.class::isInstance)
                .flatMap(a -> ((List<?>) a).stream()).map(String::valueOf).toList();
    }
}
