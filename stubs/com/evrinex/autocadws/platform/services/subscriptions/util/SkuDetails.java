// Stand-in for the in-app billing helper that the subscriptions handler drives (the store's
// billing service can't be had here): billing is unavailable, so nothing is ever bought and the
// user stays unpaid.
package com.evrinex.autocadws.platform.services.subscriptions.util;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;

    public SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
