/*
 * Adapts the four-argument function interface into a Preference constructor call, casting each
 * argument in turn. A wrong type throws ClassCastException, while nulls pass straight through.
 */
package app.consent3;

import kotlin.jvm.functions.Function4;

public final class PreferenceCreator implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String consentId = (String) obj;
        Long optIn = (Long) obj2;
        Long lastUpdated = (Long) obj3;
        String userId = (String) obj4;
        return new Preference(consentId, optIn, lastUpdated, userId);
    }
}
