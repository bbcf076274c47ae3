/*
 * Maps a product-details map to the price string of the monthly product's one-month pricing phase.
 * It returns null at the first missing piece: no map, no entry under the monthly key, no P1M
 * phase, or no price amount.
 */
package app.pricing;

import app.billing.PriceAmount;
import app.util.ResultUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the monthly price of the monthly product from the product map.
 */
public final class MonthlyPriceExtractor extends Lambda<String> implements Function1<HashMap<String, ProductDetails>, String> {
    public static final MonthlyPriceExtractor INSTANCE = new MonthlyPriceExtractor(1);

    public MonthlyPriceExtractor(int arity) {
        super(arity);
    }

    @Override
    public final String invoke(HashMap<String, ProductDetails> hashMap) {
        if (hashMap == null) {
            return null;
        }
        ProductDetails productInfo = hashMap.get("autocad_web_1month");
        if (productInfo == null) {
            return null;
        }
        // P1M is the ISO 8601 period for one month, the format billing phases use for their
        // periods; ResultUtils.findPhase is given it to pick that phase.
        PricingPhase findPhase = ResultUtils.findPhase(productInfo, "P1M");
        if (findPhase == null) {
            return null;
        }
        PriceAmount priceAmount = ResultUtils.toPriceAmount(findPhase);
        if (priceAmount != null) {
            return priceAmount.price;
        }
        return null;
    }
}
