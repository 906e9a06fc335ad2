// Stand-in for Minecraft's MerchantOffer: one trade (cost, result, uses left).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final ItemStack result;
    private final int maxUses, xp;
    private final float priceMultiplier;
    private int uses;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getCostA() { return baseCostA.itemStack(); }

    public ItemStack getResult() { return result; }

    public boolean isOutOfStock() { return uses >= maxUses; }

    public void increaseUses() { uses++; }
}
