// Stand-in for Minecraft's Painting: a wall-hung picture with a variant, facing a horizontal direction.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Painting extends Entity {
    private Holder<PaintingVariant> variant = PaintingVariants.KEBAB;
    private Direction direction = Direction.SOUTH;

    public Painting(EntityType<? extends Painting> type, Level level) { super(type, level); }

    public Holder<PaintingVariant> getVariant() { return variant; }

    public void setVariant(Holder<PaintingVariant> variant) { this.variant = variant; }

    @Override
    public Direction getDirection() { return direction; }

    @Override
    public boolean isPickable() { return true; }

    public void setDirection(Direction direction) {
        this.direction = direction;
        setYRot(direction.get2DDataValue() * 90);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putString("variant", variant.value().assetId().toString());
        tag.putByte("facing", (byte) direction.get2DDataValue());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        variant = PaintingVariants.byId(ResourceLocation.parse(tag.getString("variant")));
        setDirection(Direction.from2DDataValue(tag.getByte("facing")));
    }
}
