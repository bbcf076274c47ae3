/*
 * Finds the BackgroundColor constant whose context-dependent value equals i by scanning values()
 * in order. It returns the first match, or null when none matches.
 */
package app.cloud2;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ProviderTypeLookup {
    public static BackgroundColor fromValue(int i, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        for (BackgroundColor providerType : BackgroundColor.values()) {
            if (i == providerType.getValue(context)) {
                return providerType;
            }
        }
        return null;
    }
}
