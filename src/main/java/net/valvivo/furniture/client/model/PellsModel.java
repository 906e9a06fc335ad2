/*
 * Entity model whose mesh is one "upper" part with four empty child parts, all at zero pose on a
 * 64x64 texture. The constructor looks the children up by the same names createBodyLayer gives
 * them, so renaming one side alone makes getChild throw at construction. Getters expose each part
 * for a renderer to pose.
 */
package net.valvivo.furniture.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;
import net.valvivo.furniture.Furniture;

/**
 * "upper" is the moving part holding body, head and arms; the geometry is a blank placeholder.
 */
public class PellsModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Furniture.identifier("pells"), "main");

    private final ModelPart upper;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;

    public PellsModel(ModelPart root) {
        this.upper = root.getChild("upper");
        this.body = upper.getChild("body");
        this.head = upper.getChild("head");
        this.leftArm = upper.getChild("left_arm");
        this.rightArm = upper.getChild("right_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Children hang under upper, not the root, so any pose applied to upper carries all four.
        PartDefinition upper = mesh.getRoot().addOrReplaceChild("upper", CubeListBuilder.create(), PartPose.ZERO);
        for (String part : new String[]{"body", "head", "left_arm", "right_arm"}) {
            upper.addOrReplaceChild(part, CubeListBuilder.create(), PartPose.ZERO);
        }
        // 64x64 is the texture size that UV coordinates are measured against.
        return LayerDefinition.create(mesh, 64, 64);
    }

    public ModelPart getUpper() {
        return upper;
    }

    public ModelPart getBody() {
        return body;
    }

    public ModelPart getHead() {
        return head;
    }

    public ModelPart getLeftArm() {
        return leftArm;
    }

    public ModelPart getRightArm() {
        return rightArm;
    }

    /**
     * Leaves every part's pose as it is; any posing has to be applied through the getters.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Rendering upper also renders its children, so the four parts need no calls of their own.
        upper.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
