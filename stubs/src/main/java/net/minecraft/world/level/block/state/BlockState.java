// Stand-in for Minecraft's BlockState: dispatches to its block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import java.util.*;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag); }
    public boolean isAir() { return owner.properties.isAir; }
    public boolean canBeReplaced() { return owner.properties.replaceable; }
    public boolean canBeReplaced(BlockPlaceContext c) { return owner.canBeReplaced(this, c); }
    public boolean canOcclude() { return owner.properties.canOcclude; }
    public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }
    public SoundType getSoundType() { return owner.properties.soundType; }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public FluidState getFluidState() { return owner.getFluidState(this); }
    public RenderShape getRenderShape() { return owner.getRenderShape(this); }
    public VoxelShape getShape(BlockGetter l, BlockPos p) { return getShape(l, p, CollisionContext.empty()); }
    public VoxelShape getShape(BlockGetter l, BlockPos p, CollisionContext c) { return owner.getShape(this, l, p, c); }
    public VoxelShape getCollisionShape(BlockGetter l, BlockPos p) { return owner.getCollisionShape(this, l, p, CollisionContext.empty()); }
    public boolean isCollisionShapeFullBlock(BlockGetter l, BlockPos p) { return Block.isShapeFullBlock(getCollisionShape(l, p)); }
    public boolean isSolidRender(BlockGetter l, BlockPos p) { return canOcclude() && Block.isShapeFullBlock(getShape(l, p)); }
    public int getSignal(BlockGetter l, BlockPos p, Direction d) { return owner.getSignal(this, l, p, d); }
    public boolean hasAnalogOutputSignal() { return owner.hasAnalogOutputSignal(this); }
    public int getAnalogOutputSignal(Level l, BlockPos p) { return owner.getAnalogOutputSignal(this, l, p); }
    public boolean canSurvive(LevelReader l, BlockPos p) { return owner.canSurvive(this, l, p); }
    public ItemInteractionResult useItemOn(ItemStack st, Level l, Player pl, InteractionHand h, BlockHitResult hit) {
        return owner.useItemOn(st, this, l, hit.getBlockPos(), pl, h, hit);
    }
    public InteractionResult useWithoutItem(Level l, Player pl, BlockHitResult hit) { return owner.useWithoutItem(this, l, hit.getBlockPos(), pl, hit); }
    public BlockState updateShape(Direction d, BlockState ns, LevelAccessor l, BlockPos p, BlockPos np) {
        return owner.updateShape(this, d, ns, l, p, np);
    }
    public void handleNeighborChanged(Level l, BlockPos p, Block block, BlockPos from, boolean m) { owner.neighborChanged(this, l, p, block, from, m); }
    public void onPlace(Level l, BlockPos p, BlockState o, boolean m) { owner.onPlace(this, l, p, o, m); }
    public void onRemove(Level l, BlockPos p, BlockState n, boolean m) { owner.onRemove(this, l, p, n, m); }
    public void tick(ServerLevel l, BlockPos p, RandomSource r) { owner.tick(this, l, p, r); }
    public boolean triggerEvent(Level l, BlockPos p, int id, int param) { return owner.triggerEvent(this, l, p, id, param); }
}
