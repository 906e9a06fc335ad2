// Stand-in for Minecraft's EntityRendererProvider: makes a renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.resources.model.*;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final Minecraft minecraft;

        public Context(Minecraft minecraft) { this.minecraft = minecraft; }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return minecraft.getEntityModels().bakeLayer(layer); }
        public ModelManager getModelManager() { return minecraft.getModelManager(); }
    }
}
