package parts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;


import app.auth.AuthState;
import app.core4.LazyCallFactory;
import app.pricing.MonthlyPriceExtractor;

import com.android.billingclient.api.ProductDetails;
import consent.model.Preference2;
import consent.model.PreferenceSerializer;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;
import kotlin.LazyKt;

/** The monthly price shown, a consent preference as stored, and the lazily made HTTP client. */
@RunWith(HostRunner.class)
public class AccountRulesTest {
    private static ProductDetails product(String id, String period) throws Exception {
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"t\",\"name\":\"n\","
                + "\"description\":\"d\",\"skuDetailsToken\":\"k\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\","
                + "\"offerIdToken\":\"o\",\"offerTags\":[],\"pricingPhases\":[{\"billingPeriod\":\"" + period + "\","
                + "\"formattedPrice\":\"$9.99\",\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"USD\","
                + "\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
    }

    /** The monthly product's one-month phase gives the price; another period or product gives none. */
    @Test
    public void monthlyPriceComesFromTheMonthlyProductsOneMonthPhase() throws Exception {
        HashMap<String, ProductDetails> products = new HashMap<>();
        products.put("autocad_web_1month", product("autocad_web_1month", "P1M"));
        assertEquals("$9.99", MonthlyPriceExtractor.INSTANCE.invoke(products));

        products.put("autocad_web_1month", product("autocad_web_1month", "P1Y"));
        assertNull(MonthlyPriceExtractor.INSTANCE.invoke(products));
        products.clear();
        products.put("autocad_web_1year", product("autocad_web_1year", "P1M"));
        assertNull(MonthlyPriceExtractor.INSTANCE.invoke(products));
    }

    /** A preference is stored without its user; read back, it belongs to the session's user. */
    @Test
    public void preferenceRoundTripTakesTheSessionsUser() {
        AuthState.userId = "u1";
        AuthState.token = "t";
        String json = Json.Default.encodeToString(PreferenceSerializer.INSTANCE, new Preference2("c1", 5L, true, "other"));
        assertEquals("{\"consentId\":\"c1\",\"lastUpdated\":5,\"optIn\":true}", json);
        assertEquals(new Preference2("c1", 5L, true, "u1"), Json.Default.decodeFromString(PreferenceSerializer.INSTANCE, json));
        // Every element is required, even one that may be null.
        assertThrows(SerializationException.class,
                () -> Json.Default.decodeFromString(PreferenceSerializer.INSTANCE, "{\"consentId\":\"c1\",\"lastUpdated\":null}"));
    }

    /** The HTTP client is made on the first call, not before, and makes the call for the request. */
    @Test
    public void callFactoryMakesItsClientOnFirstUse() {
        int[] made = {0};
        LazyCallFactory factory = new LazyCallFactory(LazyKt.lazy(() -> {
            made[0]++;
            return new OkHttpClient();
        }));
        assertEquals(0, made[0]);
        Request request = new Request.Builder().url("http://localhost/files").build();
        assertSame(request, factory.newCall(request).request());
        factory.newCall(request);
        assertEquals(1, made[0]);
    }
}
