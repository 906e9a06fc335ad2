// Stand-in for Minecraft's BlockBehaviour: block behaviour defaults, Properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import java.util.function.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    public BlockBehaviour(Properties properties) { this.properties = properties; }
    protected abstract MapCodec<? extends Block> codec();
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        // Unlike Minecraft's codec, which reads and writes the block properties, this encodes
        // every block as 0 and decodes by calling the factory with fresh default Properties.
        return MapCodec.unit(0).xmap(unit -> factory.apply(Properties.of()), block -> 0);
    }
    public abstract Item asItem();
    protected abstract Block asBlock();
    protected ItemInteractionResult useItemOn(ItemStack st, BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
    protected InteractionResult useWithoutItem(BlockState s, Level l, BlockPos p, Player pl, BlockHitResult hit) { return InteractionResult.PASS; }
    protected BlockState updateShape(BlockState s, Direction d, BlockState ns, LevelAccessor l, BlockPos p, BlockPos np) { return s; }
    protected void neighborChanged(BlockState s, Level l, BlockPos p, Block block, BlockPos from, boolean m) {}
    protected void onPlace(BlockState s, Level l, BlockPos p, BlockState o, boolean m) {}
    protected void onRemove(BlockState s, Level l, BlockPos p, BlockState n, boolean m) {
        if (s.hasBlockEntity() && !s.is(n.getBlock())) l.removeBlockEntity(p);
    }
    protected void tick(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
    protected boolean triggerEvent(BlockState s, Level l, BlockPos p, int id, int param) { return false; }
    protected boolean canSurvive(BlockState s, LevelReader l, BlockPos p) { return true; }
    protected boolean canBeReplaced(BlockState s, BlockPlaceContext c) {
        return s.canBeReplaced() && (c.getItemInHand().isEmpty() || !c.getItemInHand().is(asItem()));
    }
    protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return s.isAir() ? Shapes.empty() : Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return properties.hasCollision ? s.getShape(l, p) : Shapes.empty();
    }
    protected RenderShape getRenderShape(BlockState s) { return s.isAir() ? RenderShape.INVISIBLE : RenderShape.MODEL; }
    protected FluidState getFluidState(BlockState s) { return Fluids.EMPTY.defaultFluidState(); }
    /**
     * For WATER this stub always answers false, where Minecraft checks whether the state's fluid
     * is water, while land and air behave as in Minecraft.
     */
    protected boolean isPathfindable(BlockState s, PathComputationType type) { return type != PathComputationType.WATER && !s.isCollisionShapeFullBlock(null, BlockPos.ZERO); }
    protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 0; }
    protected boolean hasAnalogOutputSignal(BlockState s) { return false; }
    protected int getAnalogOutputSignal(BlockState s, Level l, BlockPos p) { return 0; }
    public static class Properties {
        boolean hasCollision = true, canOcclude = true, isAir, replaceable;
        ToIntFunction<BlockState> lightEmission = s -> 0;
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
