/*
 * Builds villager trade listings whose offers come from a function of the trading entity and a
 * random source, called each time an offer is requested. FlexibleTrade stores that function. The
 * two subclasses supply functions that roll fresh item counts within inclusive ranges and wrap
 * them in a MerchantOffer.
 */
package com.ralberex.spelllib.utils;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

public class AdvancedTrades
{
    public static class FlexibleTrade implements VillagerTrades.ItemListing
    {
        final BiFunction<Entity, RandomSource, MerchantOffer> getOffer;

        protected FlexibleTrade(BiFunction<Entity, RandomSource, MerchantOffer> getOffer)
        {
            this.getOffer = getOffer;
        }

        public static FlexibleTrade of(BiFunction<Entity, RandomSource, MerchantOffer> getOffer)
        {
            return new FlexibleTrade(getOffer);
        }

        /**
         * Delegates to the stored function on every call, so repeated requests can give different
         * offers.
         */
        public MerchantOffer getOffer(Entity trader, RandomSource random)
        {
            return getOffer.apply(trader, random);
        }
    }

    public static class SingleItemTrade extends FlexibleTrade
    {
        public SingleItemTrade(int tradeUses, ItemStack currency, int minCurrency, int maxCurrency, ItemStack output, int minOutput, int maxOutput, float priceMultiplier)
        {
            super((trader, random) ->
            {
                // Both bounds are inclusive, so min 1 and max 3 can yield 1, 2 or 3. Each count is
                // rolled again on every call.
                int currencyAmount = random.nextIntBetweenInclusive(minCurrency, maxCurrency);
                int outputAmount = random.nextIntBetweenInclusive(minOutput, maxOutput);
                // The offer uses tradeUses as its maximum uses, grants 0 experience and applies
                // priceMultiplier. The given stacks contribute only their item type, not their
                // count.
                return new MerchantOffer(new ItemCost(currency.getItem(), currencyAmount),
                        new ItemStack(output.getItem(), outputAmount), tradeUses, 0, priceMultiplier);
            });
        }
    }

    public static class DualItemTrade extends FlexibleTrade
    {
        public DualItemTrade(int tradeUses, ItemStack currency, int minCurrency, int maxCurrency, ItemStack middleItem, int minMiddle, int maxMiddle, ItemStack output, int minOutput, int maxOutput, float priceMultiplier)
        {
            super((trader, random) ->
            {
                int currencyAmount = random.nextIntBetweenInclusive(minCurrency, maxCurrency);
                int middleAmount = random.nextIntBetweenInclusive(minMiddle, maxMiddle);
                int outputAmount = random.nextIntBetweenInclusive(minOutput, maxOutput);
                // The middle item becomes the optional second cost, and all three counts are
                // rolled independently from their own ranges.
                return new MerchantOffer(new ItemCost(currency.getItem(), currencyAmount), Optional.of(new ItemCost(middleItem.getItem(), middleAmount)),
                        new ItemStack(output.getItem(), outputAmount), tradeUses, 0, priceMultiplier);
            });
        }
    }
}
