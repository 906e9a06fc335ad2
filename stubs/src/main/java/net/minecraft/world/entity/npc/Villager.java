// Stand-in for Minecraft's Villager: brain memories, trade offers, age, and trading with a player.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Villager extends LivingEntity {
    private final Brain<Villager> brain = new Brain<>();
    private final MerchantOffers offers = new MerchantOffers();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private Player tradingPlayer;
    private int age;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.5); }

    public Brain<Villager> getBrain() { return brain; }

    public MerchantOffers getOffers() { return offers; }

    public Player getTradingPlayer() { return tradingPlayer; }

    public void setTradingPlayer(Player player) { tradingPlayer = player; }

    public boolean isTrading() { return tradingPlayer != null; }

    @Override
    public boolean isBaby() { return age < 0; }

    public void setBaby(boolean baby) { age = baby ? -24000 : 0; }

    // Opens trading for the player (the trade screen itself is client UI and is not modelled).
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!isAlive() || isTrading() || isSleeping() || player.isSecondaryUseActive()) return InteractionResult.PASS;
        if (isBaby()) return InteractionResult.sidedSuccess(level().isClientSide);
        if (!level().isClientSide) {
            if (offers.isEmpty()) return InteractionResult.CONSUME;
            setTradingPlayer(player);
        }
        return InteractionResult.sidedSuccess(level().isClientSide);
    }

    @Override
    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Age", age);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        age = tag.getInt("Age");
    }
}
