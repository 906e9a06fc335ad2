/*
 * A waterloggable vent block that stands upright or hangs inverted and, on the client, shows steam
 * when a lit source lies beyond its opening or when a player has forced particles on by using it.
 * Placement picks the orientation from the clicked face and click height. Both searches start from
 * pipeSide: findSteamSource scans the opposite way, out of the opening, while findChimney walks
 * outward through SteamPipeBlock connections. animateTick combines the two, spawning steam whose
 * spread depends on the source distance and, now and then, smoke above a reachable chimney.
 */
package net.valvivo.furniture.core.block;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valvivo.foundation.overlay.BlockNotice;
import net.valvivo.foundation.registry.FoundationParticles;
import net.valvivo.furniture.core.registry.TagRegistry;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SteamVentBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty INVERTED = BooleanProperty.create("inverted");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Toggled by useWithoutItem; when true, animateTick shows steam even with no source, using a
     * default span of 2 blocks.
     */
    public static final BooleanProperty PARTICLES_ENABLED = BooleanProperty.create("particles_enabled");

    /**
     * Opaque light grey.
     */
    private static final int STEAM_COLOR = 0xFFE6E6E6;

    /**
     * Upright shape: a full-width base 6/16 tall with a centred 8/16-wide stem rising to the top;
     * INVERTED_SHAPE is the same form flipped vertically.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Shapes.box(0, 0, 0, 1, 3 / 8f, 1),
            Shapes.box(0.25, 0.375, 0.25, 0.75, 1, 0.75));
    private static final VoxelShape INVERTED_SHAPE = Shapes.or(
            Shapes.box(0, 5 / 8f, 0, 1, 1, 1),
            Shapes.box(0.25, 0, 0.25, 0.75, 0.625, 0.75));

    public SteamVentBlock(Properties settings) {
        super(settings);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(INVERTED, false)
                .setValue(WATERLOGGED, false)
                .setValue(PARTICLES_ENABLED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(INVERTED, WATERLOGGED, PARTICLES_ENABLED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        final Direction face = context.getClickedFace();
        final BlockPos pos = context.getClickedPos();
        // Clicking a block's bottom face, or the upper half of a side face, hangs the vent upside
        // down; a top-face click or a lower-half side click stands it upright on its base.
        final boolean inverted = face == Direction.DOWN
                || (face != Direction.UP && context.getClickLocation().y - pos.getY() > 0.5);
        // Waterlogged only if the target position already holds water; PARTICLES_ENABLED keeps its
        // default of false.
        return this.defaultBlockState()
                .setValue(INVERTED, inverted)
                .setValue(WATERLOGGED, context.getLevel().getFluidState(pos).getType() == Fluids.WATER);
    }

    @Override
    @NotNull
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return state.getValue(INVERTED) ? INVERTED_SHAPE : SHAPE;
    }

    @Override
    @NotNull
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    /**
     * The pipe leaves through the stem end, up when upright and down when inverted, so the steam
     * opening is always the opposite face.
     */
    public static Direction pipeSide(BlockState state) {
        return state.getValue(INVERTED) ? Direction.DOWN : Direction.UP;
    }

    @Override
    protected boolean isPathfindable(BlockState blockState, PathComputationType pathComputationType) {
        return false;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        if(!level.isClientSide) {
            // The server alone writes the flipped flag, and UPDATE_ALL sends it to clients so
            // their animateTick sees the new value.
            boolean forced = !blockState.getValue(PARTICLES_ENABLED);
            level.setBlock(blockPos, blockState.setValue(PARTICLES_ENABLED, forced), Block.UPDATE_ALL);
            if(player instanceof ServerPlayer serverPlayer) {
                BlockNotice.send(serverPlayer, blockPos, Component.translatable(forced
                        ? "hud.furniture.steam_vent.forced_on" : "hud.furniture.steam_vent.auto"));
            }
        }
        // Success on the client and consume on the server, so the toggle counts as handled on both
        // sides.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    // Scans away from the pipe side for a steam source; unlit sources and full blocks stop the search.
    @Nullable
    public static BlockPos findSteamSource(BlockGetter level, BlockPos vent) {
        final Direction opening = pipeSide(level.getBlockState(vent)).getOpposite();
        // Checks positions 1 to range blocks out from the opening; a range of 0 or less skips the
        // loop and yields null.
        for(int i = 1; i <= PlatformHelper.getSteamVentSourceRange(); i++) {
            final BlockPos pos = vent.relative(opening, i);
            final BlockState state = level.getBlockState(pos);
            if(state.is(TagRegistry.STEAM_SOURCES)) {
                // The first tagged block ends the scan either way: it is returned if it has no LIT
                // property or is lit, otherwise null, so an unlit source two blocks away hides any
                // lit one further on.
                return (!state.hasProperty(BlockStateProperties.LIT) || state.getValue(BlockStateProperties.LIT)) ? pos : null;
            }
            // Blocks without a full collision box, such as slabs, are looked past; a full one
            // before any source stops the search.
            if(state.isCollisionShapeFullBlock(level, pos)) return null;
        }
        return null;
    }

    // Breadth-first walk along connected steam pipes until a chimney is reached.
    @Nullable
    public static BlockPos findChimney(BlockGetter level, BlockPos vent) {
        final Set<BlockPos> visited = new HashSet<>();
        final Deque<BlockPos> queue = new ArrayDeque<>();
        queue.add(vent);
        visited.add(vent);
        // visited counts every position examined, including the vent and dead-end neighbours, so
        // the limit caps search size rather than the length of one pipe path.
        while(!queue.isEmpty() && visited.size() < PlatformHelper.getSteamMaxPipeLength()) {
            final BlockPos current = queue.poll();
            final BlockState state = level.getBlockState(current);

            final List<Direction> exits = new ArrayList<>();
            // The vent contributes only its pipe side as an exit; any other block taken from the
            // queue contributes none.
            if(state.getBlock() instanceof SteamVentBlock) {
                exits.add(pipeSide(state));
            } else if(state.getBlock() instanceof SteamPipeBlock) {
                for(Direction direction : Direction.values()) {
                    if(SteamPipeBlock.connected(state, direction)) exits.add(direction);
                }
            }
            for(Direction direction : exits) {
                final BlockPos next = current.relative(direction);
                // add returns false for positions already seen, which stops loops in pipe networks
                // from revisiting cells.
                if(!visited.add(next)) continue;
                final Block block = level.getBlockState(next).getBlock();
                if(block instanceof ChimneyBlock) return next;
                // Neighbours that are neither chimney nor pipe stay marked visited but are never
                // expanded.
                if(block instanceof SteamPipeBlock) queue.add(next);
            }
        }
        return null;
    }

    @Override
    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if(!PlatformHelper.areSteamVentParticlesEnabled()) return;
        final BlockPos source = findSteamSource(world, pos);
        if(source == null && !state.getValue(PARTICLES_ENABLED)) return;
        // Particles start past the opening and drift back toward it: an upright vent's opening lies
        // below, so y offsets are negative there.
        final int direction = state.getValue(INVERTED) ? 1 : -1;
        // Vertical gap to the source, e.g. a vent at y=64 with a source at y=61 gives 3.
        final int distance = source == null ? 2 : Math.abs(pos.getY() - source.getY());

        for(int i = 0; i < 2; i++) {
            final double offsetX = (random.nextDouble() - 0.5) * 0.8;
            final double offsetZ = (random.nextDouble() - 0.5) * 0.8;
            // Travel ranges from 1 to distance blocks past the centre, e.g. 1 to 3 for distance 3,
            // and exactly 1 when distance is 1 or less.
            final double travel = 1 + random.nextDouble() * Math.max(0, distance - 1);
            final double y = pos.getY() + 0.5 + direction * travel;
            // The velocity points back toward the vent centre horizontally and against direction
            // vertically, so each particle drifts toward the opening.
            world.addParticle(ColorParticleOption.create(FoundationParticles.COLORED_STEAM.get(), STEAM_COLOR),
                    pos.getX() + 0.5 + offsetX, y, pos.getZ() + 0.5 + offsetZ,
                    -offsetX * 0.06, -direction * (0.05 + random.nextDouble() * 0.03), -offsetZ * 0.06);
        }

        // Runs the breadth-first chimney search on roughly one tick in three, which also thins out
        // the smoke.
        if(random.nextInt(3) == 0) {
            final BlockPos chimney = findChimney(world, pos);
            if(chimney != null) {
                world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                        chimney.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.3, chimney.getY() + 1.0,
                        chimney.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.3, 0.0, 0.07, 0.0);
            }
        }
    }
}
