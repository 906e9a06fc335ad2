// Stand-in for Minecraft's ModelBlockRenderer: models as unit cubes.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import java.util.function.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class ModelBlockRenderer {
    // corners: bit 1 = max x, 2 = max y, 4 = max z; per Direction, counter-clockwise seen from outside
    private static final int[][] FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}};

    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float r, float g, float b, int light, int overlay) {
        // The model's quads are ignored, and a unit cube in the given tint is drawn instead.
        box(pose, consumer, 0, 0, 0, 1, 1, 1, 0xFF000000 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255), light, overlay, null);
    }

    public static void box(PoseStack.Pose pose, VertexConsumer consumer, float x0, float y0, float z0, float x1, float y1, float z1,
                           int color, int light, int overlay, Predicate<Direction> skip) {
        for (Direction d : Direction.values()) {
            if (skip != null && skip.test(d)) continue;
            for (int k = 0; k < 4; k++) {
                int i = FACES[d.ordinal()][k];
                consumer.addVertex(pose, (i & 1) == 0 ? x0 : x1, (i & 2) == 0 ? y0 : y1, (i & 4) == 0 ? z0 : z1).setColor(color)
                        .setUv(k == 1 || k == 2 ? 1 : 0, k / 2).setOverlay(overlay).setLight(light).setNormal(pose, d.getStepX(), d.getStepY(), d.getStepZ());
            }
        }
    }
}
