/*
 * Static helpers shared by blocks: rotating a north-facing shape to all four horizontal facings,
 * handing out a block entity ticker only to the matching type, and classifying a position within a
 * vertical stack of one block.
 */
package net.valvivo.furniture.core.util;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valvivo.foundation.block.VerticalConnectingType;

import org.jetbrains.annotations.Nullable;

public final class GeneralUtil {
    private GeneralUtil() {
    }

    /**
     * Turns as MirrorRenderer.rotate: each clockwise quarter turn takes (x, z) to (1 - z, x).
     */
    public static Map<Direction, VoxelShape> horizontalShapes(VoxelShape north) {
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        VoxelShape shape = north;
        // Starts at NORTH and turns clockwise; after WEST the next facing is NORTH again, which is
        // already in the map, so the loop ends after four entries. Example: the north edge slab x
        // 0..1, z 0..0.25 becomes x 0.75..1, z 0..1, the east edge slab, which is stored for EAST.
        for (Direction facing = Direction.NORTH; !shapes.containsKey(facing); facing = facing.getClockWise()) {
            shapes.put(facing, shape);
            VoxelShape turned = Shapes.empty();
            for (AABB box : shape.toAabbs()) {
                turned = Shapes.or(turned, Shapes.box(1 - box.maxZ, box.minY, box.minX, 1 - box.minZ, box.maxY, box.maxX));
            }
            shape = turned;
        }
        return shapes;
    }

    public static <T extends BlockEntity> @Nullable BlockEntityTicker<T> ticker(BlockEntityType<T> type, BlockEntityType<?> expected,
                                                                                 BlockEntityTicker<T> ticker) {
        // Compares by reference: only the exact expected type gets the ticker, and any other type
        // gets null, meaning no ticking.
        return type == expected ? ticker : null;
    }

    /**
     * Where pos sits in a vertical stack of the given block.
     */
    public static VerticalConnectingType verticalType(BlockGetter level, BlockPos pos, Block block) {
        return VerticalConnectingType.of(level.getBlockState(pos.above()).is(block), level.getBlockState(pos.below()).is(block));
    }
}
