// Stand-in for Minecraft's BlockBehaviour: the overridable block behaviour with vanilla defaults, and Properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import java.util.function.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	public BlockBehaviour(Properties properties) { this.properties = properties; }
	protected abstract MapCodec<? extends Block> codec();

	// Decoding makes a fresh block of the same kind from default properties.
	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
		return MapCodec.unit(0).xmap(unit -> factory.apply(Properties.of()), block -> 0);
	}

	public abstract Item asItem();
	protected abstract Block asBlock();
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {}
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
	}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		return state.canBeReplaced() && (context.getItemInHand().isEmpty() || !context.getItemInHand().is(asItem()));
	}
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return properties.hasCollision ? state.getShape(level, pos) : Shapes.empty();
	}
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
	protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
	protected boolean isPathfindable(BlockState state, PathComputationType type) {
		return type == PathComputationType.WATER ? state.getFluidState().is(Fluids.WATER) : !state.isCollisionShapeFullBlock(null, BlockPos.ZERO);
	}
	protected boolean isSignalSource(BlockState state) { return false; }
	protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	protected boolean hasAnalogOutputSignal(BlockState state) { return false; }
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }

	public static class Properties {
		boolean hasCollision = true, canOcclude = true, isAir, replaceable;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		SoundType soundType = SoundType.STONE;

		public static Properties of() { return new Properties(); }
		public Properties noCollission() { hasCollision = canOcclude = false; return this; }
		public Properties noOcclusion() { canOcclude = false; return this; }
		public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
		public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
		public Properties air() { isAir = true; return this; }
		public Properties replaceable() { replaceable = true; return this; }
	}
}
