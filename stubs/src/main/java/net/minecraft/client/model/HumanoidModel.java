// Stand-in for Minecraft's HumanoidModel: the humanoid skeleton.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    public static MeshDefinition createMesh(CubeDeformation g, float y) {
        MeshDefinition mesh = new MeshDefinition();
        part(mesh, "head", -4, -8, -4, 8, 8, 8, g, 0, y);
        part(mesh, "hat", -4, -8, -4, 8, 8, 8, g.extend(0.5f), 0, y);
        part(mesh, "body", -4, 0, -2, 8, 12, 4, g, 0, y);
        part(mesh, "right_arm", -3, -2, -2, 4, 12, 4, g, -5, 2 + y);
        part(mesh, "left_arm", -1, -2, -2, 4, 12, 4, g, 5, 2 + y);
        part(mesh, "right_leg", -2, 0, -2, 4, 12, 4, g, -1.9f, 12 + y);
        part(mesh, "left_leg", -2, 0, -2, 4, 12, 4, g, 1.9f, 12 + y);
        return mesh;
    }

    private static void part(MeshDefinition mesh, String name, float x, float y, float z, float w, float h, float d, CubeDeformation g, float px, float py) {
        // No texOffs here, so every box maps from texture corner 0,0; Minecraft gives each part
        // its own offset.
        mesh.getRoot().addOrReplaceChild(name, CubeListBuilder.create().addBox(x, y, z, w, h, d, g), PartPose.offset(px, py, 0));
    }

    private List<ModelPart> parts() { return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg); }
    public void setAllVisible(boolean visible) { parts().forEach(p -> p.visible = visible); }

    /**
     * Empty here, unlike Minecraft's, which swings the limbs and turns the head from these
     * arguments.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {} // posed by copyPropertiesTo

    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        parts().forEach(p -> p.render(poseStack, buffer, packedLight, packedOverlay, color));
    }

    public void copyPropertiesTo(HumanoidModel<T> model) {
        model.young = young;
        List<ModelPart> from = parts(), to = model.parts();
        for (int i = 0; i < to.size(); i++) to.get(i).copyFrom(from.get(i));
    }
}
