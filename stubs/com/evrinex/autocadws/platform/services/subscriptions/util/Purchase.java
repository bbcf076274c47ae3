// Stand-in for the in-app billing helper that the subscriptions handler drives (the store's
// billing service can't be had here): billing is unavailable, so nothing is ever bought and the
// user stays unpaid.
package com.evrinex.autocadws.platform.services.subscriptions.util;

public class Purchase {
    private final String sku;
    private final String orderId;
    private final String originalJson;
    private final String signature;

    public Purchase(String sku, String orderId, String originalJson, String signature) {
        this.sku = sku;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
