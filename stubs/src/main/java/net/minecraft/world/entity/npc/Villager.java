// Stand-in for Minecraft's Villager: memories, offers, trading.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;
import java.util.*;

public class Villager extends LivingEntity {
    private Brain<Villager> brain = new Brain<>();
    private MerchantOffers offers = new MerchantOffers();
    private Player tradingPlayer;
    private int age;
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.5); }
    public Brain<Villager> getBrain() { return brain; }
    /**
     * Starts empty and nothing here adds trades, unlike Minecraft, which rolls them on first
     * access.
     */
    public MerchantOffers getOffers() { return offers; }
    public Player getTradingPlayer() { return tradingPlayer; }
    public void setTradingPlayer(Player player) { tradingPlayer = player; }
    public boolean isTrading() { return tradingPlayer != null; }
    public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { age = baby ? -24000 : 0; }
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!isAlive() || isTrading() || isSleeping() || player.isSecondaryUseActive()) return InteractionResult.PASS;
        // Only records the trader: no trade screen, talk stat or unhappy head shake (for babies or
        // empty offers), as Minecraft gives.
        if (!level().isClientSide && !isBaby()) {
            if (offers.isEmpty()) return InteractionResult.CONSUME;
            setTradingPlayer(player);
        }
        return InteractionResult.sidedSuccess(level().isClientSide);
    }
    // Villagers wear and hold nothing in the stand-in.
    public Iterable<ItemStack> getArmorSlots() { return List.of(); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return ItemStack.EMPTY; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {}
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Age", age);
    }
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        age = tag.getInt("Age");
    }
}
