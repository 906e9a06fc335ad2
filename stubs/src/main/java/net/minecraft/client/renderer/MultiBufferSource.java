// Stand-in for Minecraft's MultiBufferSource: keeps vertices by RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> batches = new LinkedHashMap<>();

        public VertexConsumer getBuffer(RenderType type) {
            return batches.computeIfAbsent(type, t -> Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.NEW_ENTITY));
        }

        public List<BufferBuilder.Vertex> vertices(RenderType type) {
            BufferBuilder b = batches.get(type);
            return b == null ? List.of() : b.vertices;
        }

        public void endBatch() {
            // Each batch's name and vertex count are recorded rather than drawn, and every batch
            // uses one entity vertex format.
            batches.forEach((type, b) -> { if (!b.vertices.isEmpty()) BufferUploader.record(type.toString(), b.vertices.size()); });
            batches.clear();
        }
    }
}
