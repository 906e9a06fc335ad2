/*
 * Draws vanilla armor on a Pells entity by copying the Pells model's head, body and arm positions
 * into a plain humanoid model (pose) and handing rendering to a HumanoidArmorLayer that uses pose
 * as its parent model. render fills pose and the shared fields (the pivots and upperRotation)
 * before calling the armor layer. The layer's setPartVisibility override then reads those fields
 * to scale, shift and re-anchor each slot's parts. All armor is drawn inside the upper part's
 * transform, and the fields are per-instance state rewritten on every render call.
 */
package net.valvivo.furniture.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.valvivo.furniture.client.model.PellsModel;
import net.valvivo.furniture.core.entity.PellsEntity;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PellsArmorLayer extends RenderLayer<PellsEntity, PellsModel<PellsEntity>> {

    /**
     * Per-slot scale and vertical offset passed to adjust; at 1 and 0 they leave size and height
     * unchanged.
     */
    private static final float HELMET_SCALE = 1.0F;
    private static final float HELMET_Y = 0.0F;
    private static final float CHESTPLATE_SCALE = 1.0F;
    private static final float CHESTPLATE_Y = 0.0F;
    private static final float LEGGINGS_SCALE = 1.0F;
    private static final float LEGGINGS_Y = 0.0F;
    private static final float BOOTS_SCALE = 1.0F;
    private static final float BOOTS_Y = 0.0F;
    /**
     * Used in separateLegs to shrink only the left boot's depth, to 98%.
     */
    private static final float LEFT_LEG_DEPTH_SCALE = 0.98F;

    /**
     * Pells part positions captured in render, then read by anchor inside setPartVisibility during
     * the same render call.
     */
    private final Vector3f headPivot = new Vector3f();
    private final Vector3f bodyPivot = new Vector3f();
    private final Vector3f rightArmPivot = new Vector3f();
    private final Vector3f leftArmPivot = new Vector3f();
    /**
     * Rotation of the Pells upper part, rebuilt on each render and inverted by fixToGround.
     */
    private final Quaternionf upperRotation = new Quaternionf();

    private final HumanoidModel<PellsEntity> pose;
    private final HumanoidArmorLayer<PellsEntity, HumanoidModel<PellsEntity>, HumanoidModel<PellsEntity>> armor;

    public PellsArmorLayer(RenderLayerParent<PellsEntity, PellsModel<PellsEntity>> parent, EntityRendererProvider.Context context) {
        super(parent);
        // pose only carries part positions to the armor layer as its parent model and is not drawn
        // itself here.
        this.pose = new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR));
        this.pose.young = false;

        // Makes the armor layer's getParentModel return pose, while texture lookups go to the real
        // parent.
        RenderLayerParent<PellsEntity, HumanoidModel<PellsEntity>> poseParent = new RenderLayerParent<>() {
            @Override
            @NotNull
            public HumanoidModel<PellsEntity> getModel() {
                return pose;
            }

            @Override
            @NotNull
            public ResourceLocation getTextureLocation(PellsEntity entity) {
                return parent.getTextureLocation(entity);
            }
        };

        HumanoidModel<PellsEntity> inner = new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR));
        HumanoidModel<PellsEntity> outer = new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR));

        this.armor = new HumanoidArmorLayer<>(poseParent, inner, outer, context.getModelManager()) {
            @Override
            protected void setPartVisibility(@NotNull HumanoidModel<PellsEntity> model, @NotNull EquipmentSlot slot) {
                // The armor layer copies pose's part transforms into model before calling this, so
                // these changes start from the values render set.
                super.setPartVisibility(model, slot);
                switch (slot) {
                    case HEAD -> {
                        // Example: pose.head sits 4 above headPivot, so anchor turns the offset
                        // (0, 4, 0) by the head's rotation; with an xRot of 90 degrees it becomes
                        // (0, 0, 4).
                        adjust(HELMET_SCALE, HELMET_Y, model.head, model.hat);
                        anchor(model.head, headPivot);
                        anchor(model.hat, headPivot);
                    }
                    case CHEST -> {
                        // Spreads the arm positions from the body's position; a scale of 1.1 moves
                        // an arm at x 5 from a body at x 0 to 5.5, while 1.0 moves nothing.
                        scaleAround(model.body, CHESTPLATE_SCALE, model.rightArm, model.leftArm);
                        adjust(CHESTPLATE_SCALE, CHESTPLATE_Y, model.body, model.rightArm, model.leftArm);
                        anchor(model.body, bodyPivot);
                        anchor(model.rightArm, rightArmPivot);
                        anchor(model.leftArm, leftArmPivot);
                    }
                    case LEGS -> {
                        adjust(LEGGINGS_SCALE, LEGGINGS_Y, model.body);
                        anchor(model.body, bodyPivot);
                        // Leggings use only the body part, anchored to the body pivot, and the leg
                        // parts stay hidden.
                        model.rightLeg.visible = false;
                        model.leftLeg.visible = false;
                    }
                    case FEET -> {
                        adjust(BOOTS_SCALE, BOOTS_Y, model.rightLeg, model.leftLeg);
                        // With BOOTS_SCALE at 1, leg x stays the same, so only the left leg's
                        // depth changes.
                        separateLegs(model, BOOTS_SCALE);
                        fixToGround(model.rightLeg);
                        fixToGround(model.leftLeg);
                    }
                    default -> {
                    }
                }
            }
        };
    }

    /**
     * Moves each part's position toward or away from center by scale; center and the parts'
     * rotations stay as they are.
     */
    private static void scaleAround(ModelPart center, float scale, ModelPart... parts) {
        for (ModelPart part : parts) {
            part.x = center.x + (part.x - center.x) * scale;
            part.y = center.y + (part.y - center.y) * scale;
            part.z = center.z + (part.z - center.z) * scale;
        }
    }

    /**
     * Turns the part's offset from pivot by the part's own rotation (built Z, Y, X as rotationZYX
     * takes them) and places the part at the turned offset; a part already at pivot does not move.
     */
    private static void anchor(ModelPart part, Vector3f pivot) {
        Vector3f offset = new Vector3f(part.x - pivot.x, part.y - pivot.y, part.z - pivot.z);
        new Quaternionf().rotationZYX(part.zRot, part.yRot, part.xRot).transform(offset);
        part.setPos(pivot.x + offset.x, pivot.y + offset.y, pivot.z + offset.z);
    }

    // Cancels the upper body's rotation so the part stays level with the ground.
    private void fixToGround(ModelPart part) {
        Vector3f position = new Vector3f(part.x, part.y, part.z);
        new Quaternionf(upperRotation).conjugate().transform(position);
        part.setPos(position.x, position.y, position.z);
        Vector3f angles = new Quaternionf(upperRotation).conjugate().getEulerAnglesZYX(new Vector3f());
        part.setRotation(angles.x, angles.y, angles.z);
    }

    private static void separateLegs(HumanoidModel<PellsEntity> model, float scale) {
        model.rightLeg.x *= scale;
        model.leftLeg.x *= scale;

        model.leftLeg.zScale *= LEFT_LEG_DEPTH_SCALE;
    }

    /**
     * Scale is set outright, but y is added to the current value, so each call shifts the part
     * again.
     */
    private static void adjust(float scale, float y, ModelPart... parts) {
        for (ModelPart part : parts) {
            part.xScale = scale;
            part.yScale = scale;
            part.zScale = scale;
            part.y += y;
        }
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, PellsEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        PellsModel<PellsEntity> model = getParentModel();
        // Nothing is drawn while the Pells body is hidden.
        if (!model.getBody().visible) {
            return;
        }

        ModelPart upper = model.getUpper();
        upperRotation.rotationZYX(upper.zRot, upper.yRot, upper.xRot);

        ModelPart head = model.getHead();
        ModelPart body = model.getBody();
        // pose's right arm comes from the Pells model's left arm and its left arm from the right
        // one, and the arm pivots follow the same pairing.
        ModelPart rightArm = model.getLeftArm();
        ModelPart leftArm = model.getRightArm();

        // Pivots are taken before the offsets below, so anchor swings each offset about the
        // unshifted Pells position.
        headPivot.set(head.x, head.y, head.z);
        bodyPivot.set(body.x, body.y, body.z);
        rightArmPivot.set(rightArm.x, rightArm.y, rightArm.z);
        leftArmPivot.set(leftArm.x, leftArm.y, leftArm.z);

        pose.head.copyFrom(head);
        pose.head.y += 4f;
        pose.hat.copyFrom(pose.head);

        pose.body.copyFrom(body);
        pose.body.y -= 8f;

        pose.rightArm.copyFrom(rightArm);
        pose.rightArm.x += 1f;
        pose.rightArm.y -= 0.5f;

        pose.leftArm.copyFrom(leftArm);
        pose.leftArm.x -= 1f;
        pose.leftArm.y -= 0.5f;

        // The legs get fixed positions and no rotation instead of copies of Pells parts;
        // fixToGround later turns these by the inverse of upperRotation.
        pose.rightLeg.setPos(-1.9f, -3f, 0f);
        pose.rightLeg.setRotation(0f, 0f, 0f);

        pose.leftLeg.setPos(1.9f, -3f, 0f);
        pose.leftLeg.setRotation(0f, 0f, 0f);

        poseStack.pushPose();
        // All armor is drawn in the upper part's frame, so only parts passed to fixToGround cancel
        // its rotation.
        upper.translateAndRotate(poseStack);
        armor.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        poseStack.popPose();
    }
}
