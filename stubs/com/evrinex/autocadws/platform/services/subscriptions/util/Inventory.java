// Stand-in for the in-app billing helper that the subscriptions handler drives (the store's
// billing service can't be had here): billing is unavailable, so nothing is ever bought and the
// user stays unpaid.
package com.evrinex.autocadws.platform.services.subscriptions.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }
}
