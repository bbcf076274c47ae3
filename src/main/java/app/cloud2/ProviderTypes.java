/*
 * Maps a provider type string to an AccountCredentials constant. It lowercases the input with
 * Locale.ROOT and compares it against each constant's lowercased type field, in declaration order.
 * Strings that match nothing fall back to LOCALFILE.
 */
package app.cloud2;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class ProviderTypes {

    public static AccountCredentials fromProviderType(String str) {
        AccountCredentials obj;
        Intrinsics.checkNotNullParameter(str, "providerType");
        AccountCredentials[] values = AccountCredentials.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                obj = null;
                break;
            }
            obj = values[i];
            String type = obj.type;
            Locale locale = Locale.ROOT;
            // Each constant's type must be non-null because it is lowercased directly. The input
            // is lowercased again on every pass of the loop.
            String lowerCase = type.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerCase2 = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (lowerCase.equals(lowerCase2)) {
                break;
            }
            i++;
        }
        AccountCredentials providerKind = obj;
        // The first matching constant wins. For example, "AbC" matches a constant whose type is
        // "abc", and a string that matches no constant returns LOCALFILE, never null.
        return providerKind == null ? AccountCredentials.LOCALFILE : providerKind;
    }
}
