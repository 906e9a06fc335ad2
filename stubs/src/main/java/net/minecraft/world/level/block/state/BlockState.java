// Stand-in for Minecraft's BlockState: one state of a block, answering and dispatching to its block's behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import java.util.Map;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
	public Block getBlock() { return owner; }
	public boolean is(Block block) { return owner == block; }
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag); }
	public boolean isAir() { return owner.properties.isAir; }
	public boolean canBeReplaced() { return owner.properties.replaceable; }
	public boolean canBeReplaced(BlockPlaceContext context) { return owner.canBeReplaced(this, context); }
	public boolean canOcclude() { return owner.properties.canOcclude; }
	public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }
	public SoundType getSoundType() { return owner.properties.soundType; }
	public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
	public FluidState getFluidState() { return owner.getFluidState(this); }
	public RenderShape getRenderShape() { return owner.getRenderShape(this); }
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.getShape(this, level, pos, context); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return owner.getCollisionShape(this, level, pos, CollisionContext.empty()); }
	public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return Block.isShapeFullBlock(getCollisionShape(level, pos)); }
	public boolean isSolidRender(BlockGetter level, BlockPos pos) { return canOcclude() && Block.isShapeFullBlock(getShape(level, pos)); }
	public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return !isSignalSource() && isCollisionShapeFullBlock(level, pos); }
	public boolean isSignalSource() { return owner.isSignalSource(this); }
	public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(this, level, pos, direction); }
	public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getDirectSignal(this, level, pos, direction); }
	public boolean hasAnalogOutputSignal() { return owner.hasAnalogOutputSignal(this); }
	public int getAnalogOutputSignal(Level level, BlockPos pos) { return owner.getAnalogOutputSignal(this, level, pos); }
	public boolean isPathfindable(PathComputationType type) { return owner.isPathfindable(this, type); }
	public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
	public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return owner.updateShape(this, direction, neighborState, level, pos, neighborPos);
	}
	public void handleNeighborChanged(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) { owner.neighborChanged(this, level, pos, block, fromPos, moving); }
	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moving) { owner.onPlace(this, level, pos, oldState, moving); }
	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { owner.onRemove(this, level, pos, newState, moving); }
	public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }
	public boolean triggerEvent(Level level, BlockPos pos, int id, int param) { return owner.triggerEvent(this, level, pos, id, param); }
}
