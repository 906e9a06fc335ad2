// Stand-in for Minecraft's MerchantOffer: one trade.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.*;

public class MerchantOffer {
    private ItemCost baseCostA;
    private ItemStack result;
    /**
     * Max uses, xp and price multiplier are dropped, unlike Minecraft.
     */
    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.baseCostA = baseCostA; this.result = result; }
}
