/*
 * Maps each VerificationNotificationStatus ordinal to a switch case number: SUCCESS gets 1, and
 * every other constant keeps the default 0.
 */
package app.entitlements;

import com.evrinex.autocad.services.entitlements.internal.data.VerificationNotificationStatus;

public abstract class EntitlementsStatusMapping {
    public static final int[] $SwitchMap$com$autodesk$autocad$services$entitlements$internal$data$VerificationNotificationStatus;

    static {
        int[] map = new int[VerificationNotificationStatus.values().length];
        try {
            map[VerificationNotificationStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$autodesk$autocad$services$entitlements$internal$data$VerificationNotificationStatus = map;
    }
}
