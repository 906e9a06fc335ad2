/*
 * Defines a six-sided pipe block whose per-face End property records whether the face joins a
 * neighbor and whether a flange collar is drawn there, and on the client emits steam and oil
 * effects while its network is fed by steam. Placement and neighbor updates both find connections
 * through connectsTo, then withFlanges picks PIPE or FLANGE per face using straightAxis, and
 * buildShape turns each resulting state into a cached outline. animateTick runs effects only when
 * isPressurized says so; that check floods the connected pipes breadth-first looking for a vent
 * with steam and caches the answer for every visited position in a static map for 40 ticks.
 */
package net.valvivo.furniture.core.block;

import com.mojang.serialization.MapCodec;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valvivo.foundation.registry.FoundationParticles;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SteamPipeBlock extends Block {
   public static final MapCodec<SteamPipeBlock> CODEC = simpleCodec(SteamPipeBlock::new);

   /**
    * Shapes are in sixteenths of a block: the core is the central 8-unit cube, each arm fills the
    * 4-unit gap from core to face, and each flange is a 10x10 plate 2 units deep at the face, one
    * unit wider than the arm on every side.
    */
   private static final VoxelShape CORE = Block.box(4, 4, 4, 12, 12, 12);
   private static final VoxelShape VERTICAL = Block.box(4, 0, 4, 12, 16, 12);
   private static final Map<Direction, VoxelShape> ARMS = new EnumMap<>(Direction.class);
   private static final Map<Direction, VoxelShape> FLANGES = new EnumMap<>(Direction.class);

   static {
      ARMS.put(Direction.UP, Block.box(4, 12, 4, 12, 16, 12));
      ARMS.put(Direction.DOWN, Block.box(4, 0, 4, 12, 4, 12));
      ARMS.put(Direction.NORTH, Block.box(4, 4, 0, 12, 12, 4));
      ARMS.put(Direction.SOUTH, Block.box(4, 4, 12, 12, 12, 16));
      ARMS.put(Direction.WEST, Block.box(0, 4, 4, 4, 12, 12));
      ARMS.put(Direction.EAST, Block.box(12, 4, 4, 16, 12, 12));

      FLANGES.put(Direction.UP, Block.box(3, 14, 3, 13, 16, 13));
      FLANGES.put(Direction.DOWN, Block.box(3, 0, 3, 13, 2, 13));
      FLANGES.put(Direction.NORTH, Block.box(3, 3, 0, 13, 13, 2));
      FLANGES.put(Direction.SOUTH, Block.box(3, 3, 14, 13, 13, 16));
      FLANGES.put(Direction.WEST, Block.box(0, 3, 3, 2, 13, 13));
      FLANGES.put(Direction.EAST, Block.box(14, 3, 3, 16, 13, 13));
   }

   /**
    * Lets loops over Direction.values() read and write all six faces; it is filled by the static
    * block below, which runs after the six properties are created.
    */
   public static final Map<Direction, EnumProperty<End>> PROPERTY_BY_DIRECTION = new EnumMap<>(Direction.class);

   public static final EnumProperty<End> NORTH = EnumProperty.create("north", End.class);
   public static final EnumProperty<End> EAST = EnumProperty.create("east", End.class);
   public static final EnumProperty<End> SOUTH = EnumProperty.create("south", End.class);
   public static final EnumProperty<End> WEST = EnumProperty.create("west", End.class);
   public static final EnumProperty<End> UP = EnumProperty.create("up", End.class);
   public static final EnumProperty<End> DOWN = EnumProperty.create("down", End.class);

   static {
      PROPERTY_BY_DIRECTION.put(Direction.NORTH, NORTH);
      PROPERTY_BY_DIRECTION.put(Direction.EAST, EAST);
      PROPERTY_BY_DIRECTION.put(Direction.SOUTH, SOUTH);
      PROPERTY_BY_DIRECTION.put(Direction.WEST, WEST);
      PROPERTY_BY_DIRECTION.put(Direction.UP, UP);
      PROPERTY_BY_DIRECTION.put(Direction.DOWN, DOWN);
   }

   /**
    * Outline for every possible state, built once in the constructor so getShape is a lookup
    * rather than a union of boxes on each call.
    */
   private final Map<BlockState, VoxelShape> shapes;

   public SteamPipeBlock(BlockBehaviour.Properties properties) {
      super(properties);
      // Every face starts at NONE, so the default state is an unconnected pipe.
      BlockState state = this.stateDefinition.any();
      for (Direction direction : Direction.values()) {
         state = state.setValue(PROPERTY_BY_DIRECTION.get(direction), End.NONE);
      }
      this.registerDefaultState(state);
      this.shapes = this.getShapeForEachState(SteamPipeBlock::buildShape);
   }

   @Override
   protected @NotNull MapCodec<? extends Block> codec() {
      return CODEC;
   }

   @Override
   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(NORTH, EAST, SOUTH, WEST, UP, DOWN);
   }

   @Override
   public BlockState getStateForPlacement(BlockPlaceContext context) {
      // All six neighbors are read first, then withFlanges runs, because the flange choice depends
      // on the whole set of connections and not on one face.
      BlockState state = this.defaultBlockState();
      for (Direction direction : Direction.values()) {
         state = state.setValue(PROPERTY_BY_DIRECTION.get(direction),
                 End.of(connectsTo(context.getLevel(), context.getClickedPos(), direction)));
      }
      return withFlanges(state, context.getLevel(), context.getClickedPos());
   }

   @Override
   protected @NotNull BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
      // Only the face toward the changed neighbor is re-checked, but every face's flange is
      // recomputed, since gaining or losing a connection can turn this pipe from straight into a
      // joint or back.
      return withFlanges(state.setValue(PROPERTY_BY_DIRECTION.get(direction),
              End.of(connectsTo(level, pos, direction))), level, pos);
   }

   /**
    * Connected faces become PIPE or FLANGE, and unconnected faces stay NONE. A face toward
    * anything other than a pipe, such as a vent or chimney, gets a flange. Between two pipes a
    * straight pipe never flanges, while a joint flanges when the neighbor is straight (including
    * an unconnected neighbor, which straightAxis reports as Y) or when the face points east, up or
    * south. Two joints at x and x+1 thus share one flange: the first's EAST face is positive and
    * flanges, the second's WEST face does not.
    */
   private static BlockState withFlanges(BlockState state, BlockGetter level, BlockPos pos) {
      boolean joint = straightAxis(state) == null;
      for (Direction direction : Direction.values()) {
         if (!connected(state, direction)) {
            continue;
         }
         boolean flange = false;
         BlockState neighbor = level.getBlockState(pos.relative(direction));
         if (!(neighbor.getBlock() instanceof SteamPipeBlock)) {
            flange = true;
         } else if (joint) {
            flange = straightAxis(neighbor) != null
                    || direction.getAxisDirection() == Direction.AxisDirection.POSITIVE;
         }
         state = state.setValue(PROPERTY_BY_DIRECTION.get(direction),
                 flange ? End.FLANGE : End.PIPE);
      }
      return state;
   }

   /**
    * Decides from the neighbor alone: any pipe joins, a vent only when its pipe side faces back at
    * this block, and a chimney only when it sits directly above.
    */
   public static boolean connectsTo(BlockGetter level, BlockPos pos, Direction direction) {
      BlockState neighbor = level.getBlockState(pos.relative(direction));
      if (neighbor.getBlock() instanceof SteamPipeBlock) {
         return true;
      }
      if (neighbor.getBlock() instanceof SteamVentBlock) {
         return SteamVentBlock.pipeSide(neighbor) == direction.getOpposite();
      }
      return neighbor.getBlock() instanceof ChimneyBlock && direction == Direction.UP;
   }

   @Override
   protected @NotNull VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return this.shapes.get(state);
   }

   /**
    * A straight or isolated pipe starts as a full-length bar along its axis, so a pipe with no
    * connections is a vertical bar, while a joint starts from the central cube. Arms for connected
    * faces and flange plates are then unioned on; on a straight pipe's own axis the arms lie
    * inside the bar.
    */
   private static VoxelShape buildShape(BlockState state) {
      Direction.Axis axis = straightAxis(state);
      VoxelShape shape = axis != null ? switch (axis) {
         case X -> Block.box(0, 4, 4, 16, 12, 12);
         case Y -> VERTICAL;
         case Z -> Block.box(4, 4, 0, 12, 12, 16);
      } : CORE;
      for (Direction direction : Direction.values()) {
         if (connected(state, direction)) shape = Shapes.or(shape, ARMS.get(direction));
         if (state.getValue(PROPERTY_BY_DIRECTION.get(direction)) == End.FLANGE)
            shape = Shapes.or(shape, FLANGES.get(direction));
      }
      return shape;
   }

   /**
    * Returns the axis when every connection lies on one axis, null for any bend or branch, and Y
    * when nothing is connected. Faces are scanned in Direction.values() order, so with DOWN, UP
    * and NORTH connected, first is DOWN and NORTH is not its opposite, giving null.
    */
   private static Direction.Axis straightAxis(BlockState state) {
      Direction first = null;
      int count = 0;
      for (Direction direction : Direction.values()) {
         if (!connected(state, direction)) {
            continue;
         }
         if (first == null) {
            first = direction;
         } else if (direction != first.getOpposite()) {
            return null;
         }
         count++;
      }
      if (count == 0) {
         return Direction.Axis.Y;
      }
      return first.getAxis();
   }

   // Maps a packed position to the tick its cached result expires; a negative value means unpressurized.
   private static final Map<Long, Long> PRESSURE_CACHE = new HashMap<>();
   /**
    * Lifetime of a cached pressure result in game ticks, and also the bound for rejecting expiries
    * too far ahead.
    */
   private static final int PRESSURE_CACHE_TICKS = 40;

   /**
    * Packed ARGB tints for the steam and drip particles.
    */
   private static final int STEAM_COLOR = 0xFFE6E6E6;

   private static final int OIL_COLOR = 0xFF1A1714;

   @Override
   public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
      // Effects stop early when turned off or when the network has no steam. A pipe with exactly
      // one connection leaks from its open end on every call, while drips and bursts are rolled at
      // 1 in 6 and 1 in 400.
      if (!PlatformHelper.areSteamPipeParticlesEnabled()) return;
      if (!isPressurized(level, pos)) return;
      Direction facing = openEnd(state);
      if (facing != null) {
         leak(level, pos, facing, random);
      }
      if (random.nextInt(6) == 0) {
         drip(level, pos, state, random);
      }
      if (random.nextInt(400) == 0) {
         burst(level, pos, state, random);
      }
   }

   private static void leak(Level level, BlockPos pos, Direction facing, RandomSource random) {
      // Starts at the center of the open face: for EAST the step is 1, so x is pos.x + 1.0 while y
      // and z stay at the block center.
      double x = pos.getX() + 0.5 + facing.getStepX() * 0.5;
      double y = pos.getY() + 0.5 + facing.getStepY() * 0.5;
      double z = pos.getZ() + 0.5 + facing.getStepZ() * 0.5;
      for (int i = 0; i < 2; i++) {
         // Each puff is jittered by up to 0.1 around that point and moves outward at 0.05 to 0.1,
         // with an extra 0.01 upward drift.
         double speed = 0.05 + random.nextDouble() * 0.05;
         level.addParticle(ColorParticleOption.create(FoundationParticles.COLORED_STEAM.get(), STEAM_COLOR),
                 x + (random.nextDouble() - 0.5) * 0.2,
                 y + (random.nextDouble() - 0.5) * 0.2,
                 z + (random.nextDouble() - 0.5) * 0.2,
                 facing.getStepX() * speed,
                 facing.getStepY() * speed + 0.01,
                 facing.getStepZ() * speed);
      }
      // The hiss is rolled separately at 1 in 40 and played at volume 0.08.
      if (PlatformHelper.areSteamPipeSoundsEnabled() && random.nextInt(40) == 0) {
         level.playLocalSound(pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.08f,
                 1.6f + random.nextFloat() * 0.3f, false);
      }
   }

   private static void drip(Level level, BlockPos pos, BlockState state, RandomSource random) {
      // Drips only from a horizontal run or a joint with air below and no downward connection;
      // since straightAxis also reports Y for an unconnected pipe, isolated pipes never drip. The
      // y offset of 0.24 is just under the core's bottom at 4/16 = 0.25, and x and z spread over
      // 0.3 to 0.7.
      if (connected(state, Direction.DOWN)) return;
      if (!level.getBlockState(pos.below()).isAir()) return;
      Direction.Axis axis = straightAxis(state);
      if (axis == Direction.Axis.Y) return;
      level.addParticle(ColorParticleOption.create(FoundationParticles.COLORED_DRIP.get(), OIL_COLOR),
              pos.getX() + 0.3 + random.nextDouble() * 0.4,
              pos.getY() + 0.24,
              pos.getZ() + 0.3 + random.nextDouble() * 0.4,
              0, 0, 0);
   }

   private static void burst(Level level, BlockPos pos, BlockState state, RandomSource random) {
      Direction.Axis axis = straightAxis(state);
      // A random face is picked and the burst is dropped, not rerolled, if that face lies on a
      // straight pipe's axis or is already connected, so the real rate is below 1 in 400.
      Direction facing = Direction.getRandom(random);
      if ((axis != null && facing.getAxis() == axis) || connected(state, facing)) return;
      // Emitted 0.3 from the center as 12 particles at speed 0.12 to 0.22 with up to 0.02 of
      // spread per axis.
      double x = pos.getX() + 0.5 + facing.getStepX() * 0.3;
      double y = pos.getY() + 0.5 + facing.getStepY() * 0.3;
      double z = pos.getZ() + 0.5 + facing.getStepZ() * 0.3;
      for (int i = 0; i < 12; i++) {
         double speed = 0.12 + random.nextDouble() * 0.1;
         level.addParticle(ColorParticleOption.create(FoundationParticles.COLORED_STEAM.get(), STEAM_COLOR),
                 x, y, z,
                 facing.getStepX() * speed + (random.nextDouble() - 0.5) * 0.04,
                 facing.getStepY() * speed + (random.nextDouble() - 0.5) * 0.04,
                 facing.getStepZ() * speed + (random.nextDouble() - 0.5) * 0.04);
      }
      if (PlatformHelper.areSteamPipeSoundsEnabled()) {
         level.playLocalSound(pos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 0.35f,
                 1.4f + random.nextFloat() * 0.4f, false);
      }
   }

   /**
    * Returns the face opposite the single connection, so a pipe fed from one side vents out the
    * other; with zero or several connections it returns null and no leak is drawn.
    */
   private static @Nullable Direction openEnd(BlockState state) {
      Direction connection = null;
      for (Direction direction : Direction.values()) {
         if (connected(state, direction)) {
            if (connection != null) return null;
            connection = direction;
         }
      }
      return connection == null ? null : connection.getOpposite();
   }

   private static boolean isPressurized(Level level, BlockPos pos) {
      long now = level.getGameTime();
      Long until = PRESSURE_CACHE.get(pos.asLong());
      // The cache stores the expiry with its sign as the result, so the absolute value is compared
      // to the current tick. A value of zero is never written, because the expiry is always at
      // least 40 ticks past a non-negative game time. An expiry more than 40 ticks ahead was
      // written under another world's later game time and is rescanned.
      if (until != null && Math.abs(until) > now && Math.abs(until) <= now + PRESSURE_CACHE_TICKS) {
         return until > 0;
      }
      // Once the map passes 4096 positions every entry is dropped, which bounds its size at the
      // cost of rescanning all networks.
      if (PRESSURE_CACHE.size() > 4096) PRESSURE_CACHE.clear();

      Set<BlockPos> network = new HashSet<>();
      // The scan fills network with each pipe position it reached, and all of them get the same
      // signed expiry, so other pipes of the network reuse this result instead of scanning again.
      boolean pressurized = scanNetwork(level, pos, network);

      long expiry = now + PRESSURE_CACHE_TICKS;
      for (BlockPos member : network) {
         PRESSURE_CACHE.put(member.asLong(), pressurized ? expiry : -expiry);
      }
      return pressurized;
   }

   /**
    * Breadth-first walk along connected faces only. It does not stop on finding steam, so visited
    * holds the whole network up to the size limit, which isPressurized needs for caching; pipes
    * queued but not yet processed when the limit is hit are included too. Vents are checked as
    * sources but never queued.
    */
   private static boolean scanNetwork(Level level, BlockPos start, Set<BlockPos> visited) {
      Deque<BlockPos> queue = new ArrayDeque<>();
      queue.add(start);
      visited.add(start);
      boolean pressurized = false;

      // Ends once visited reaches the configured maximum, so a long network is judged only on the
      // part nearest the start.
      while (!queue.isEmpty() && visited.size() < PlatformHelper.getSteamMaxPipeLength()) {
         BlockPos current = queue.poll();
         BlockState state = level.getBlockState(current);
         // Guards the face-property reads below, which exist only on pipe states.
         if (!(state.getBlock() instanceof SteamPipeBlock)) continue;
         for (Direction direction : Direction.values()) {
            if (!connected(state, direction)) continue;
            BlockPos next = current.relative(direction);
            BlockState neighbor = level.getBlockState(next);
            if (neighbor.getBlock() instanceof SteamVentBlock) {
               // A vent counts as a source if its particle flag is on or findSteamSource finds
               // something behind it.
               if (neighbor.getValue(SteamVentBlock.PARTICLES_ENABLED)
                       || SteamVentBlock.findSteamSource(level, next) != null) {
                  pressurized = true;
               }
            } else if (neighbor.getBlock() instanceof SteamPipeBlock && visited.add(next)) {
               queue.add(next);
            }
         }
      }
      return pressurized;
   }

   public static boolean connected(BlockState state, Direction direction) {
      // PIPE and FLANGE both count as connected; only NONE is open.
      return state.getValue(PROPERTY_BY_DIRECTION.get(direction)) != End.NONE;
   }

   @Override
   protected boolean isPathfindable(BlockState state, PathComputationType type) {
      // Mobs never plan paths through pipes, whatever the shape.
      return false;
   }

   /**
    * State of one face: NONE when unconnected, PIPE for a plain join, FLANGE for a collared one.
    * of yields only NONE or PIPE; FLANGE is set afterwards by withFlanges.
    */
   public enum End implements StringRepresentable {
      NONE("none"),
      PIPE("pipe"),
      FLANGE("flange");

      /**
       * Written into block state strings, as in north=flange.
       */
      private final String name;

      End(String name) {
         this.name = name;
      }

      public static End of(boolean connected) {
         return connected ? PIPE : NONE;
      }

      @Override
      public @NotNull String getSerializedName() {
         return this.name;
      }
   }
}
