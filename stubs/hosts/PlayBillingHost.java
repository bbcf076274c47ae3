// Stand-in for the Play Store's billing service, which this host lacks: a Robolectric shadow of the
// Play Billing library's client (BillingClientImpl), for the members the app calls, and of its
// builder's setListener (which keeps the app's purchases listener). The store answers the app as the
// service does, on the main thread: the connection is set up, a product details query answers the
// subscriptions listed with the store (list: each product's base plans, billing period and price),
// and a purchase flow opens the store's purchase for the offer asked (shown). The store takes no
// payment: the purchase ends only when the user backs out of it (cancel, USER_CANCELED), nothing is
// ever bought and the purchases query answers none.
package hosts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class PlayBillingHost {
    /** The store's listing: each subscription's base plans (billing period to price in micros, USD). */
    private static final Map<String, Map<String, Long>> listing = new LinkedHashMap<>();
    /** The purchases listener of the client the app built last. */
    private static PurchasesUpdatedListener listener;
    /** The purchase the store shows: product id and offer token, null while none is shown. */
    public static String[] shown;

    private boolean connected;

    /** Lists a subscription with the store: its base plans, as billing period and price in micros pairs. */
    public static void list(String productId, Object... periodsAndPrices) {
        Map<String, Long> plans = new LinkedHashMap<>();
        for (int i = 0; i < periodsAndPrices.length; i += 2) {
            plans.put((String) periodsAndPrices[i], ((Number) periodsAndPrices[i + 1]).longValue());
        }
        listing.put(productId, plans);
    }

    /** The user backs out of the store's purchase. */
    public static void cancel() {
        shown = null;
        listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
    }

    @Implementation
    protected void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        post(() -> stateListener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK)));
    }

    @Implementation
    protected boolean isReady() {
        return connected;
    }

    @Implementation
    protected void endConnection() {
        connected = false;
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (Object product : params.zza()) {
            String productId = ((QueryProductDetailsParams.Product) product).zza();
            if (listing.containsKey(productId)) {
                details.add(details(productId, listing.get(productId)));
            }
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.OK),
            QueryProductDetailsResult.create(details, new ArrayList<>())));
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingFlowParams.ProductDetailsParams asked = (BillingFlowParams.ProductDetailsParams) params.zzk().get(0);
        shown = new String[] {asked.zza().getProductId(), asked.zzb()};
        return result(BillingClient.BillingResponseCode.OK);
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), new ArrayList<>()));
    }

    @Implementation
    protected void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)));
    }

    /** The product's details as the store sends them: one offer per base plan, its token naming product and period. */
    private static ProductDetails details(String productId, Map<String, Long> plans) {
        try {
            JSONArray offers = new JSONArray();
            for (Map.Entry<String, Long> plan : plans.entrySet()) {
                JSONObject phase = new JSONObject().put("billingPeriod", plan.getKey()).put("priceAmountMicros", plan.getValue())
                    .put("priceCurrencyCode", "USD").put("formattedPrice", String.format(Locale.US, "$%.2f", plan.getValue() / 1e6))
                    .put("recurrenceMode", 1);
                offers.put(new JSONObject().put("basePlanId", plan.getKey().toLowerCase(Locale.US))
                    .put("offerIdToken", productId + ":" + plan.getKey()).put("pricingPhases", new JSONArray().put(phase)));
            }
            JSONObject json = new JSONObject().put("productId", productId).put("type", BillingClient.ProductType.SUBS)
                .put("title", productId).put("name", productId).put("subscriptionOfferDetails", offers);
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(json.toString());
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The client's builder: the purchases listener it is given is the one the store answers. */
    @Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
    public static class BuilderHost {
        @RealObject
        private BillingClient.Builder builder;

        @Implementation
        protected BillingClient.Builder setListener(PurchasesUpdatedListener purchasesListener) {
            listener = purchasesListener;
            return Shadow.directlyOn(builder, BillingClient.Builder.class, "setListener",
                ClassParameter.from(PurchasesUpdatedListener.class, purchasesListener));
        }
    }
}
