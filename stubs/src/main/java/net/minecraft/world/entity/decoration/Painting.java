// Stand-in for Minecraft's Painting: hung picture.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Painting extends Entity {
    private Holder<PaintingVariant> variant = Holder.direct(new PaintingVariant(1, 1, ResourceLocation.withDefaultNamespace("kebab")));
    private Direction direction = Direction.SOUTH;
    public Painting(EntityType<? extends Painting> type, Level level) { super(type, level); }
    public Holder<PaintingVariant> getVariant() { return variant; }
    public void setVariant(Holder<PaintingVariant> variant) { this.variant = variant; }
    public Direction getDirection() { return direction; }
    public boolean isPickable() { return true; }
    public void setDirection(Direction direction) {
        this.direction = direction;
        setYRot(direction.get2DDataValue() * 90);
    }
    /**
     * Stores width and height beside the asset id; Minecraft saves only the variant id and looks
     * it up in the registry.
     */
    protected void addAdditionalSaveData(CompoundTag tag) {
        PaintingVariant v = variant.value();
        tag.putString("variant", v.assetId().toString());
        tag.putInt("width", v.width());
        tag.putInt("height", v.height());
        tag.putByte("facing", (byte) direction.get2DDataValue());
    }
    protected void readAdditionalSaveData(CompoundTag tag) {
        variant = Holder.direct(new PaintingVariant(tag.getInt("width"), tag.getInt("height"), ResourceLocation.parse(tag.getString("variant"))));
        setDirection(Direction.from2DDataValue(tag.getByte("facing")));
    }
}
