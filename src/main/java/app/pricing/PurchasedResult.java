package app.pricing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The purchase flow completed with these purchases; null when the billing library returned none.
 */
public final class PurchasedResult extends PurchaseResult {

    public final List<Purchase> purchases;

    public PurchasedResult(List<Purchase> purchases) {
        this.purchases = purchases;
    }
}
