/*
 * Entity renderer that reuses the vanilla painting renderer as it is, passing only its context
 * through.
 */
package net.valvivo.furniture.client.render.block;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PaintingRenderer;

public class CanvasRenderer extends PaintingRenderer {

    public CanvasRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
