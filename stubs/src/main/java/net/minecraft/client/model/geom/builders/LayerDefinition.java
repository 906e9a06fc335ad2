// Stand-in for Minecraft's LayerDefinition: a mesh to bake.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }
    /**
     * Texture width and height are ignored here, though the real class keeps them for cube texture
     * mapping.
     */
    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) { return new LayerDefinition(mesh); }
    public net.minecraft.client.model.geom.ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
