// Stand-in for Minecraft's Block: states and placement hooks.
package net.minecraft.world.level.block;

import com.google.common.collect.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import java.util.*;
import java.util.function.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_INVISIBLE = 4, UPDATE_IMMEDIATE = 8, UPDATE_KNOWN_SHAPE = 16,
            UPDATE_SUPPRESS_DROPS = 32, UPDATE_MOVE_BY_PISTON = 64, UPDATE_NONE = 4, UPDATE_ALL = 3, UPDATE_ALL_IMMEDIATE = 11;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }
    protected MapCodec<? extends Block> codec() { return CODEC; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }
    public static boolean isShapeFullBlock(VoxelShape shape) {
        List<AABB> boxes = shape.toAabbs();
        TreeSet<Double> xs = new TreeSet<>(List.of(0.0, 1.0)), ys = new TreeSet<>(xs), zs = new TreeSet<>(xs);
        for (AABB b : boxes) {
            if (b.minX < 0 || b.minY < 0 || b.minZ < 0 || b.maxX > 1 || b.maxY > 1 || b.maxZ > 1) return false;
            xs.add(b.minX); xs.add(b.maxX); ys.add(b.minY); ys.add(b.maxY); zs.add(b.minZ); zs.add(b.maxZ);
        }
        Double[] x = xs.toArray(new Double[0]), y = ys.toArray(new Double[0]), z = zs.toArray(new Double[0]);
        for (int i = 1; i < x.length; i++)
            for (int j = 1; j < y.length; j++)
                for (int k = 1; k < z.length; k++) {
                    double cx = (x[i - 1] + x[i]) / 2, cy = (y[j - 1] + y[j]) / 2, cz = (z[k - 1] + z[k]) / 2;
                    if (boxes.stream().noneMatch(b -> b.minX < cx && cx < b.maxX && b.minY < cy && cy < b.maxY && b.minZ < cz && cz < b.maxZ)) return false;
                }
        return true;
    }
    public static void updateOrDestroy(BlockState o, BlockState n, LevelAccessor l, BlockPos p, int f, int rl) {
        if (n == o) return;
        if (!n.isAir()) l.setBlock(p, n, f & ~UPDATE_SUPPRESS_DROPS, rl);
        else if (!l.isClientSide()) l.destroyBlock(p, (f & UPDATE_SUPPRESS_DROPS) == 0, null, rl);
    }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    protected final void registerDefaultState(BlockState s) { defaultBlockState = s; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    protected ImmutableMap<BlockState, VoxelShape> getShapeForEachState(Function<BlockState, VoxelShape> shape) {
        return stateDefinition.getPossibleStates().stream().collect(ImmutableMap.toImmutableMap(Function.identity(), shape));
    }
    public BlockState getStateForPlacement(BlockPlaceContext c) { return defaultBlockState(); }
    public void setPlacedBy(Level l, BlockPos p, BlockState s, LivingEntity placer, ItemStack stack) {}
    public void animateTick(BlockState s, Level l, BlockPos p, RandomSource r) {}
    public ItemStack getCloneItemStack(LevelReader l, BlockPos p, BlockState s) { return new ItemStack(this); }
    public Item asItem() { return Item.byBlock(this); }
    protected Block asBlock() { return this; }
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
